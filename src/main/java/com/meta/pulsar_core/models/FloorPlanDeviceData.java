/*
 * Holds one device's placement on a floor plan: identifiers, X/Y position, mounting height and
 * rotation, built empty or from all six values.
 */
package com.meta.pulsar_core.models;

public class FloorPlanDeviceData {
	
	public String DeviceId;
	public String DeviceSerial;
	public float PositionX;
	public float PositionY;
	public float MountingHeight;
	public float RotateDegree;
	
	public FloorPlanDeviceData() {
		
	}
	
	public FloorPlanDeviceData(String DeviceId, String DeviceSerial, float PositionX, float PositionY, float MountingHeight, float RotateDegree) {
		this.DeviceId = DeviceId;
		this.DeviceSerial = DeviceSerial;
		this.PositionX = PositionX;
		this.PositionY = PositionY;
		this.MountingHeight = MountingHeight;
		this.RotateDegree = RotateDegree;
	}
	
	/**
	 * Prints position as an (x, y) pair, such as "Position: (1.5, 2.0)", followed by height and
	 * rotation.
	 */
	public String toString() {
		return "DeviceId: " + DeviceId + " | DeviceSerial: " + DeviceSerial 
				+ " | Position: (" + PositionX + ", " + PositionY + ") | MountingHeight: " + MountingHeight
				+ " | RotateDegree: " + RotateDegree;
	}
	
}
