/*
 * Holds area, branch and company ids and names with a lazily built id; its three SQL getters
 * return empty strings.
 */
package com.meta.pulsar_core.models;

public class AreaBranchLinkage extends SelfConcatenatePkId {
	private String Id;
	
	public int AreaId;
	public int BranchId;
	public int CompanyId;
	public String AreaName;
	public String BranchName;
	public String AreaGroupIds;
	public String AreaGroupTypeIds;
	
	
	@Override
	public String toString() {
		return this.BranchId + " | " + this.BranchName + " | " + this.AreaId + " | "+ this.AreaName + " | " + this.CompanyId
				+ " | " + this.AreaGroupIds + " | " + this.AreaGroupTypeIds;
	}
	
	/**
	 * Builds the id on first call by joining BranchId and AreaId with "_" and caches it, so later
	 * changes to those ids are not reflected.
	 */
	public String getId() {
		if (this.Id == null) setId();
		return this.Id;
	}
	private void setId() {
		this.Id = concatStringsWithSep("_", Integer.toString(this.BranchId), Integer.toString(this.AreaId));
	}
	
	@Override
	public String getSqlSelectAllById() {
		return "";
	}
	@Override
	public String getSqlUpdateById() {
		return "";
	}
	@Override
	public String getSqlInsertById() {
		return "";
	}
}
