/*
 * Maps an integer key to a string-to-string table, starting empty.
 */
package com.meta.pulsar_core.models;

import java.util.HashMap;
import java.util.Map;

public class FootfallConfig {
	public HashMap<Integer, HashMap<String, String>> TimeValue;

	public FootfallConfig() {
		TimeValue = new HashMap<Integer, HashMap<String, String>>();
	}
	
	/**
	 * Writes one line per outer key; for example, {1: {a: b}} prints "1:a-b|" then a newline, and
	 * an empty map prints an empty string.
	 */
	public String toString() {
		String toReturn = "";

		for(Map.Entry<Integer, HashMap<String, String>> entry : TimeValue.entrySet()) {
			toReturn += entry.getKey() + ":";
			for(Map.Entry<String, String> value : entry.getValue().entrySet()) {
				toReturn += value.getKey() + "-" + value.getValue() + "|";
			}
			toReturn += "\n";
		}
		
		return toReturn;
	}
	
}
