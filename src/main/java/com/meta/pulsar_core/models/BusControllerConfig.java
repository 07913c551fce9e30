/*
 * Holds a controller id, branch id and serial, printed pipe-separated by toString.
 */
package com.meta.pulsar_core.models;

public class BusControllerConfig {
	public String ControllerID;
	public int BranchId;
	public String Serial;
	
	@Override
	public String toString() {
		return this.Serial + " | " + this.BranchId + " | "+ this.ControllerID;
	}
}
