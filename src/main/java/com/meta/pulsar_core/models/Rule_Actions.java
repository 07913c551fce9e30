/*
 * Maps a Rule_Actions row holding a user rule id, a gateway and a template, with SQL builders that
 * quote escaped strings and write Gateway as a bare integer. Id is RuleUserId and Gateway passed
 * with "_" to concatStringsWithSep.
 */
package com.meta.pulsar_core.models;

public class Rule_Actions extends SelfConcatenatePkId {

	private String Id;
	public String RuleUserId;
	public int Gateway;
	public String TemplateId;
	
	@Override
	public String toString() {
		return getId() + " | " + RuleUserId	+ " | " + Gateway + " | " + TemplateId;
	}
	
	/**
	 * Cached on the first call, so RuleUserId and Gateway must be set before any getter, toString
	 * or SQL method runs.
	 */
	public String getId() {
		if(Id == null) {
			setId();
		}
		return this.Id;
	}
	
	private void setId(){
		Id = concatStringsWithSep("_", RuleUserId, Integer.toString(Gateway));
	}

	// Doubles single quotes so a value cannot break out of its SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public String getSqlSelectAllById() {
		return String.format("select * from Rule_Actions where Id = '%s'",
				escapeSql(getId()));
	}

	@Override
	public String getSqlUpdateById() {
		return String.format("UPDATE Rule_Actions SET RuleUserId = '%s', Gateway = %d, TemplateId = '%s' where Id = '%s'",
				escapeSql(RuleUserId), Gateway, escapeSql(TemplateId), escapeSql(getId()));
	}

	@Override
	public String getSqlInsertById() {
		// A null TemplateId is written as the quoted text 'null'.
		return String.format("INSERT INTO Rule_Actions(Id, RuleUserId, Gateway, TemplateId) values('%s', '%s', %d, '%s')", 
				escapeSql(getId()), escapeSql(RuleUserId), Gateway, escapeSql(TemplateId));
	}
	
}
