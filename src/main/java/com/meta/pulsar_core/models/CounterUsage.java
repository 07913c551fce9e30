/*
 * Holds a counter serial with its company, branch and a list of area ids.
 */
package com.meta.pulsar_core.models;

import java.util.ArrayList;

public class CounterUsage {
	public String Serial;
	public int CompanyId;
	public int BranchId;
	public ArrayList<Integer> AreaIds;
	
	public CounterUsage() {
		this.AreaIds = new ArrayList<Integer>();
	}
	
	@Override
	public String toString() {
		String areaIdsString = "";
		for (int id : this.AreaIds) {
			// Ids are space-separated with a trailing space, e.g. [3, 5] prints as "[3 5 ]".
			areaIdsString += id +" ";
		}
		return Serial + " | "+ CompanyId + " | "+ BranchId + " | [" + areaIdsString + "]";
	}
}
