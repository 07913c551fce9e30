/*
 * Carries one GPS reading parsed from JSON, with a validate check on required fields and
 * coordinate ranges; the nearest-station fields start empty and BranchId is not set from JSON.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;

import org.json.simple.JSONObject;

public class BusGpsProcessedData implements Serializable {
	public String LocalDateTime;
	public String CameraSerial;
	public float Longitude;
	public float Latitude;
	public int DeviceType;
	public int BranchId;
	public long DataTimestamp;
	public String NearestStationId;
	public double NearestStationDist;
	
	public BusGpsProcessedData() {}
	
	public BusGpsProcessedData(JSONObject jo) {
		this.LocalDateTime = jo.getOrDefault("LocalDateTime", "").toString();
		this.CameraSerial = jo.getOrDefault("CameraSerial", "").toString();
		// -1000 is out of range, so a missing coordinate fails validate()
		this.Longitude = Float.valueOf(jo.getOrDefault("Long", -1000).toString());
		this.Latitude = Float.valueOf(jo.getOrDefault("Lat", -1000).toString());
		// Missing DeviceType and EpochTimeMilli default to 0, which validate rejects; a
		// non-numeric value throws NumberFormatException.
		this.DeviceType = Integer.valueOf(jo.getOrDefault("DeviceType", 0).toString());
		this.DataTimestamp = Long.valueOf(jo.getOrDefault("EpochTimeMilli", 0).toString());
		this.NearestStationId = "";
		// An empty id and -1 are the starting values; this constructor never fills them in.
		this.NearestStationDist = -1;
	}
	
	/**
	 * Returns false if either string is empty, a coordinate is outside ±180 longitude or ±90
	 * latitude, or DeviceType or the timestamp is 0; e.g. Lat 91 fails.
	 */
	public boolean validate() {
		if (this.LocalDateTime.isEmpty() || this.CameraSerial.isEmpty() || 
				this.Longitude < -180 || this.Longitude > 180 || 
				this.Latitude < -90 || this.Latitude > 90 || 
				this.DeviceType == 0 || this.DataTimestamp == 0)
			
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return this.DataTimestamp + "|"+ this.LocalDateTime + "|"+ this.CameraSerial + "|"+ this.Longitude + "|"+ this.Latitude + "|"+ this.DeviceType + "|" + this.BranchId + "|" + this.NearestStationId + "|" + this.NearestStationDist;
	}
}
