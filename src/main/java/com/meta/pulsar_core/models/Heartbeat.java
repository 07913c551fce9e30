/*
 * Records a camera's latest heartbeat time, event data, device type and output topic; the copy
 * constructor duplicates all five fields.
 */
package com.meta.pulsar_core.models;

public class Heartbeat {
	public long LastHeartbeat;
	public String CameraSerial, EventData, OutputTopicName;
	public int DeviceType;

	public Heartbeat ()
	{
			
	}
	
	public Heartbeat (Heartbeat hb)
	{
		LastHeartbeat = hb.LastHeartbeat;
		CameraSerial = hb.CameraSerial;
		EventData = hb.EventData;
		OutputTopicName = hb.OutputTopicName;
		DeviceType = hb.DeviceType;
	}

	/**
	 * Leaves out OutputTopicName.
	 */
	public String toString ()
	{
		return DeviceType + " | " + CameraSerial + " | " + LastHeartbeat + " | " + EventData;
	}

}
