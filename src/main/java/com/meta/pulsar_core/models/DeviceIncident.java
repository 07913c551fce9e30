/*
 * Holds one device event: device type, camera serial, event type and when it occurred, printed
 * pipe-separated.
 */
package com.meta.pulsar_core.models;

public class DeviceIncident {
	public int DeviceType;
	public String CameraSerial;
	public int EventType;
	public String EventOccuredDatetime;
	
	@Override
	public String toString() {
		return this.DeviceType +" | "+ this.CameraSerial +" | "+ this.EventType +" | "+ this.EventOccuredDatetime;
	}
}
