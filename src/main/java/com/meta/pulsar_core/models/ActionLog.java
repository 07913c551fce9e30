/*
 * Holds one action log record read from a JSON object, with a copy constructor and a validate
 * check that rejects records missing any field unless their type is FORBIDDEN. Missing JSON keys
 * become empty strings, -1 or 0, which validate then treats as absent.
 */
package com.meta.pulsar_core.models;

import org.json.simple.JSONObject;

public class ActionLog {
	/**
	 * Each constant's name string equals its identifier.
	 */
	public enum _ACTION {
		FORBIDDEN("FORBIDDEN"),
		checkStorage("checkStorage"),
		checkTemperature("checkTemperature");
		
	    private String name;
	  
	    _ACTION(String name) {
	        this.name = name;
	    }
	  
	    public String getName() {
	        return this.name;
	    }
	}
	
	public String Serial;
	public String Type;
	public String Level;
	public int DeviceType;
	public long Timestamp;
	public String Param;
	public String Action;
	public String Value;
	public String Message;
	public String ModuleStartTime;
	public String UploadedLocalDateTime;
	public String UploadedUTCDateTime;
	
	public ActionLog() {}
	
	/**
	 * Copies every field one by one, so the new log shares the source's string values.
	 */
	public ActionLog(ActionLog al) {
		this.Serial = al.Serial;
		this.Type = al.Type;
		this.Level = al.Level;
		this.DeviceType = al.DeviceType;
		this.Timestamp = al.Timestamp;
		this.Param = al.Param;
		this.Action = al.Action;
		this.Value = al.Value;
		this.Message = al.Message;
		this.ModuleStartTime = al.ModuleStartTime;
		this.UploadedLocalDateTime = al.UploadedLocalDateTime;
		this.UploadedUTCDateTime = al.UploadedUTCDateTime;
	}
	
	public ActionLog(JSONObject jo) {
		this.Serial = jo.getOrDefault("Serial", "").toString();
		this.Type = jo.getOrDefault("Type", "").toString();
		this.Level = jo.getOrDefault("Level", "").toString();
		// A missing DeviceType becomes -1 and a missing Timestamp 0, both rejected by validate; a
		// non-numeric value throws NumberFormatException here.
		this.DeviceType = Integer.valueOf(jo.getOrDefault("DeviceType", -1).toString());
		this.Timestamp = Long.valueOf(jo.getOrDefault("Timestamp", 0).toString());
		this.Param = jo.getOrDefault("Param", "").toString();
		this.Action = jo.getOrDefault("Action", "").toString();
		this.Value = jo.getOrDefault("Value", "").toString();
		this.Message = jo.getOrDefault("Message", "").toString();
		this.ModuleStartTime = jo.getOrDefault("ModuleStartTime", "").toString();
		this.UploadedLocalDateTime = jo.getOrDefault("UploadedLocalDateTime", "").toString();
		this.UploadedUTCDateTime = jo.getOrDefault("UploadedUTCDateTime", "").toString();
	}
	
	/**
	 * Returns this when Type is FORBIDDEN, whatever the other fields hold, or when every field is
	 * present; otherwise null. E.g. a log with Timestamp 0 and Type "INFO" yields null, while the
	 * same log with Type "FORBIDDEN" is returned.
	 */
	public ActionLog validate() {
		if (!this.Type.equals("FORBIDDEN") 
				&& (this.Serial.isEmpty() 
						|| this.Type.isEmpty() 
						|| this.Level.isEmpty() 
						|| this.DeviceType < 0 
						|| this.Timestamp <= 0 
						|| this.Param.isEmpty() 
						|| this.Action.isEmpty() 
						|| this.Value.isEmpty() 
						|| this.Message.isEmpty() 
						|| this.ModuleStartTime.isEmpty() 
						|| this.UploadedLocalDateTime.isEmpty()
						|| this.UploadedUTCDateTime.isEmpty()))
			return null;
		return this;
	}
	
	@Override
	public String toString() {
		return Serial + " | "+ Param + " | "+ Action + " | "+ Value + " | "+ Timestamp + " | "+ ModuleStartTime;
	}
}
