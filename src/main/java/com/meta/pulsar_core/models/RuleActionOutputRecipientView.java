/*
 * Holds one recipient row of a rule-action view, keyed by an Id built from the group, user,
 * granularity, data, branch and recipient ids passed with "_" to concatStringsWithSep.
 */
package com.meta.pulsar_core.models;

public class RuleActionOutputRecipientView extends SelfConcatenatePkId {

	private String Id;
	public int UserGroupId;
	public int UserId;
	public int Granularity;
	public int DataID;
	public int BranchId;
	public int RecipientType;
	public String RecipientId;
	
	@Override
	public String toString() {
		return UserGroupId + " | " + UserId + " | " + Granularity + " | " + 
			   DataID + " | " + BranchId + " | " + RecipientType + " | " + RecipientId;
	}
	
	/**
	 * Built on the first call and cached, so fields set afterwards do not change it; toString does
	 * not include it.
	 */
	public String getId() {
		if(Id == null) {
			setId();
		}
		return this.Id;
	}
	
	private void setId() {
		Id = concatStringsWithSep("_", Integer.toString(UserGroupId),
				Integer.toString(UserId), Integer.toString(Granularity),
				Integer.toString(DataID), Integer.toString(BranchId), RecipientId);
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
