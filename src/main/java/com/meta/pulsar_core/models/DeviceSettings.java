/*
 * Holds a device serial, its company serial and FootfallConfig entries by key, with a multi-line
 * toString listing each entry under its key.
 */
package com.meta.pulsar_core.models;

import java.util.HashMap;
import java.util.Map;

public class DeviceSettings {
	public String Serial;
	public String CompanySerial;
	public HashMap<String, FootfallConfig> Config;
	
	public DeviceSettings() {
		this.Config = new HashMap<String, FootfallConfig>();
	}
	
	@Override
	public String toString() {
		String toReturn = "<<"+ this.CompanySerial +">>"+ this.Serial +": ";
		toReturn += "\nMetrics: \n";
		
		for (Map.Entry<String, FootfallConfig> entry : Config.entrySet()) {
			toReturn += "\t" + entry.getKey() +":\n"+ entry.getValue().toString();
		}
		
		return toReturn;
	}
}
