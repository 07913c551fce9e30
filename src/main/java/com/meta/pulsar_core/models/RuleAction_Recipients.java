/*
 * Maps a RuleAction_Recipients link row between a rule action and a recipient, building select,
 * update and insert SQL from escaped values. Id is the two ids passed with "_" to
 * concatStringsWithSep.
 */
package com.meta.pulsar_core.models;

public class RuleAction_Recipients extends SelfConcatenatePkId {
	
	private String Id;
	public String RuleActionId; 
	public String RecipientId; 
	
	@Override
	public String toString() {
		return getId() + " | " + RuleActionId + " | " + RecipientId;
	}
	
	/**
	 * Cached after the first call; changing RuleActionId or RecipientId later leaves Id, as used
	 * in the SQL, unchanged.
	 */
	public String getId() {
		if(Id == null) {
			setId();
		}
		return this.Id;
	}
	
	private void setId(){
		Id = concatStringsWithSep("_", RuleActionId, RecipientId);
	}

	// Doubles single quotes so a value cannot break out of its SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public String getSqlSelectAllById() {
		return String.format("select * from RuleAction_Recipients where Id = '%s'",
				escapeSql(getId()));
	}

	@Override
	public String getSqlUpdateById() {
		// Updates both link columns but matches the row by the cached Id.
		return String.format("UPDATE RuleAction_Recipients SET RuleActionId = '%s', RecipientId = '%s' where Id = '%s'",
				escapeSql(RuleActionId), escapeSql(RecipientId), escapeSql(getId()));
	}

	@Override
	public String getSqlInsertById() {
		return String.format("INSERT INTO RuleAction_Recipients(Id, RuleActionId, RecipientId) values('%s', '%s', '%s')", 
				escapeSql(getId()), escapeSql(RuleActionId), escapeSql(RecipientId));
	}
}
