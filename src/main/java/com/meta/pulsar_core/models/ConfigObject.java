/*
 * Holds configuration for one typed entity: timezone, device serials, operating hours by integer
 * key, policies and thresholds by key, with a multi-line toString for logging.
 */
package com.meta.pulsar_core.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

public class ConfigObject {
	public String Type;
	public int TypeId;
	public String Timezone;
	public List<DeviceConfig> CounterSerials;
	public HashMap<Integer, List<OperatingHour>> OperatingHours;
	public List<String> policies;
	public HashMap<String, Threshold> BranchAreaThreshold;
	
	@Override
	public String toString() {
		
		String output = "";
		
		output += this.Type + " | " + this.TypeId + " | "+ this.Timezone;
		
		// CounterSerials and BranchAreaThreshold are read without null checks, so both must be set
		// before toString is called; OperatingHours may be null.
		for (DeviceConfig serial : this.CounterSerials) {
			output += "\n\t" + serial.toString();
		}
		
		if (this.OperatingHours != null) {
			for (Map.Entry<Integer, List<OperatingHour>> entry : this.OperatingHours.entrySet()) {
				try {
					for (OperatingHour oh : entry.getValue()) {
						output += "\n\t\t["+ this.TypeId +"]" + entry.getKey() +" >>> "+ oh;
					}
				} catch (NullPointerException npe) {
					output += "\t [[OH]OperatingHour IS NULL???!!!]";
				}
			}
		} else
			output += "\t [[HM]OperatingHours IS NULL???!!!]";
		
		output += "\n"+ this.policies;

		JSONObject thresholdJO = new JSONObject();
		for (String key : BranchAreaThreshold.keySet()) {
			thresholdJO.put(key, BranchAreaThreshold.get(key));
		}
		output += "\n"+ thresholdJO.toJSONString();
		
		return output;
	}
}
