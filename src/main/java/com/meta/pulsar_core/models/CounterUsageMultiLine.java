/*
 * Holds a counter device's settings: ROI metrics nested by ROI id, metric id and metric type,
 * scaling values, thresholds and policies. The constructor sets defaults of a scaling factor of 1,
 * a staff exclusion offset of 0 and a wifi scaling factor of 2. toString renders a header line,
 * the ROI nesting as JSON, and the thresholds as JSON.
 */
package com.meta.pulsar_core.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

public class CounterUsageMultiLine {
	public String Serial;
	public String CompanySerial;
	public int CompanyId;
	public int BranchId;
	/**
	 * Keyed ROI id, then metric id, then metric type id, down to a Metric.
	 */
	public HashMap<Integer, HashMap<Integer, HashMap<Integer, Metric>>> RoiList;
	public float ScalingFactor;
	public int StaffExclusionOffset;
	public float CounterWifiScalingFactor;
	public HashMap<String, Threshold> DeviceThreshold;
	public String CameraType;
	public boolean IsResetter;
	public List<String> Policies;
	
	public String Policy;
	
	public CounterUsageMultiLine() {
		this.RoiList = new HashMap<Integer, HashMap<Integer, HashMap<Integer, Metric>>>();
		this.ScalingFactor = 1F;
		this.StaffExclusionOffset = 0;
		this.CounterWifiScalingFactor = 2F;
		this.DeviceThreshold = new HashMap<String, Threshold>();
		this.IsResetter = false;
		this.Policies = new ArrayList<String>();
	}
	
	@Override
	public String toString() {
		
		String header = "<"+ Serial +"> <<"+ CompanySerial +">> -"+ CompanyId +"- ["+ BranchId +"]"
			+" | ScalingFactor: "+ ScalingFactor +" | StaffExclusionOffset: "+ StaffExclusionOffset
			+" | CounterWifiScalingFactor: "+ CounterWifiScalingFactor +" | CameraType: "+ CameraType
			+" | IsResetter: "+ IsResetter +" | ";
		// Each policy is followed by "|", so policies A and B add "A|B|".
		for (String p : this.Policies) {
			header += p +"|";
		}
		
		Iterator<Map.Entry<Integer, HashMap<Integer, HashMap<Integer, Metric>>>> roii = RoiList.entrySet().iterator();
		JSONObject roiJO = new JSONObject();
		while (roii.hasNext()) {
			Map.Entry<Integer, HashMap<Integer, HashMap<Integer, Metric>>> roi = roii.next();
			String roiID = "ROI_"+ roi.getKey().toString();
			HashMap<Integer, HashMap<Integer, Metric>> metrics = roi.getValue();
			Iterator<Map.Entry<Integer, HashMap<Integer, Metric>>> metricsi = metrics.entrySet().iterator();
			// Each ROI key appears once in RoiList, so this lookup always yields a new JSONObject;
			// the same holds for metric ids below.
			JSONObject metricsJO = (JSONObject) roiJO.getOrDefault(roiID, new JSONObject());
			
			while (metricsi.hasNext()) {
				Map.Entry<Integer, HashMap<Integer, Metric>> metric = metricsi.next();
				String metricID = "Metric_"+ metric.getKey().toString();
				HashMap<Integer, Metric> metricTypes = metric.getValue();
				
				Iterator<Map.Entry<Integer, Metric>> metricTypesi = metricTypes.entrySet().iterator();
				JSONObject metricTypesJO = (JSONObject)metricsJO.getOrDefault(metricID, new JSONObject());
				
				while (metricTypesi.hasNext()) {
					Map.Entry<Integer, Metric> metricType = metricTypesi.next();
					Metric m = metricType.getValue();
					
					// E.g. ROI 1, metric 2, type 3 ends as
					// {"ROI_1":{"Metric_2":{"MetricType_3":...}}}, with the value from
					// Metric.toJSONObject().
					metricTypesJO.put("MetricType_"+ metricType.getKey().toString(), m.toJSONObject());
				}
				
				metricsJO.put(metricID, metricTypesJO);
			}
			
			roiJO.put(roiID, metricsJO);
		}
		
		JSONObject thresholdJO = new JSONObject();
		for (String key : DeviceThreshold.keySet()) {
			thresholdJO.put(key, DeviceThreshold.get(key));
		}
		
		return header + roiJO.toJSONString() +"\n"+ thresholdJO.toJSONString();
	}
	
}
