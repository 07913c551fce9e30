/*
 * Describes a branch floor plan with its scale values and its devices keyed by string.
 */
package com.meta.pulsar_core.models;

import java.util.HashMap;
import java.util.Map;

public class FloorPlan {

	public int FloorPlanId;
	public int BranchId;
	public int ActualDistance;
	public int FloorPlanScaleValue;

	public HashMap<String, FloorPlanDeviceData> FloorPlanDevice;
	
	/**
	 * Needs FloorPlanDevice to be set; appends each device on its own tab-indented line in HashMap
	 * iteration order.
	 */
	public String toString() {
		String output = "FloorPlanId: " + FloorPlanId + " | BranchId: " + BranchId +
				" | ActualDistance: " + ActualDistance + " | FloorPlanScaleValue: " + FloorPlanScaleValue;
		
		for(Map.Entry<String, FloorPlanDeviceData> entry : FloorPlanDevice.entrySet()) {
			output += "\n\t" + entry.getValue();
		}
		
		return output;
	}

}
