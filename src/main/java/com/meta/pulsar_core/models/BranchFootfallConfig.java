/*
 * Holds a branch and area's devices and a map of FootfallConfig entries by key, and renders them
 * as text.
 */
package com.meta.pulsar_core.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchFootfallConfig {
	public int BranchId;
	public int AreaId;
	public HashMap<String, FootfallConfig> Config;
	public List<String> Devices;
	
	public BranchFootfallConfig() {
		this.Config = new HashMap<String, FootfallConfig>();
		this.Devices = new ArrayList<String>();
	}
	
	@Override
	public String toString() {
		String toReturn = "<<"+ this.BranchId +">>"+ this.AreaId +": ";
		for (String device : this.Devices) {
			// Each device string must contain "_": "CAM_2" prints as "|CAM_ROI2", and one without
			// it throws ArrayIndexOutOfBoundsException.
			toReturn += "|"+ device.split("_")[0] +"_ROI"+  device.split("_")[1];
		}
		toReturn += "\nMetrics: \n";
		
		for (Map.Entry<String, FootfallConfig> entry : Config.entrySet()) {
			toReturn += "\t" + entry.getKey() +":\n"+ entry.getValue().toString();
		}
		
		return toReturn;
	}
}
