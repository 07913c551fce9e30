/*
 * Log record with time, source, type, action and message, printable as pipe text or as a
 * json-simple JSONObject.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;

import org.json.simple.JSONObject;

public class GeneralRawLog implements Serializable
{
	public String OccuredDatetime, Action, ActionDetails, Message;
	public long OccuredTimestamp;
	public int Source, LogType;
	
	public String getActionDetails ()
	{
		return ActionDetails;
	}
	
	/**
	 * The setter name is singular, but it writes the same ActionDetails field that
	 * getActionDetails reads.
	 */
	public void setActionDetail (String ActionDetail)
	{
		ActionDetails = ActionDetail;
	}
	
	public String toString()
	{
		return OccuredDatetime + " | " + OccuredTimestamp + "|" + Source + "|" + LogType + "|" + Action + "|" + ActionDetails + "|" + Message;
	}
	
	/**
	 * Keys match the field names; null string fields are stored as null values.
	 */
	public JSONObject toJSON ()
	{
		JSONObject jo = new JSONObject();
		jo.put("OccuredDatetime", OccuredDatetime);
		jo.put("OccuredTimestamp", OccuredTimestamp);
		jo.put("Source", Source);
		jo.put("LogType", LogType);
		jo.put("Action", Action);
		jo.put("ActionDetails", ActionDetails);
		jo.put("Message", Message);
		return jo;
	}
}
