/*
 * Lists area ids to add and area ids to subtract, plus an optional mode, and renders them as JSON.
 */
package com.meta.pulsar_core.models;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Metric
{
	public List<Integer> AreasToPlus, AreasToMinus;
	public String MetricMode;
	
	/**
	 * The lists start empty, so toJSONObject can call size() without a null check.
	 */
	public Metric ()
	{
		AreasToPlus = new ArrayList<Integer> ();
		AreasToMinus = new ArrayList<Integer> ();
	}
	
	/**
	 * Leaves out empty lists and a null mode; for example, AreasToPlus [1, 2] alone gives
	 * {"+areas":[1,2]}.
	 */
	public JSONObject toJSONObject ()
	{
		JSONObject jo = new JSONObject();
		if (AreasToPlus.size() > 0)
		{
			JSONArray ja = new JSONArray();
			ja.addAll(AreasToPlus);
			jo.put("+areas", ja);
		}
		if (AreasToMinus.size() > 0)
		{
			JSONArray ja = new JSONArray();
			ja.addAll(AreasToMinus);
			jo.put("-areas", ja);
		}
		if (MetricMode != null)
		{	
			jo.put("MetricMode", MetricMode);
		}
		return jo;
	}
	
	public String toString ()
	{
		return toJSONObject().toJSONString();
	}
}
