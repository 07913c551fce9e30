/*
 * Maps a Recipients table row and builds its select, update and insert SQL by placing escaped
 * values inside quoted literals. The key Id comes from Type and TypeId passed with "_" to
 * concatStringsWithSep.
 */
package com.meta.pulsar_core.models;

public class Recipients extends SelfConcatenatePkId {
	
	private String Id;
	public String Name;
	public int Type;
	public String TypeId;
	public String Details;
	
	@Override
	public String toString() {
		return getId() + " | " + Name + " | " + Type + " | " + TypeId + " | " + Details;
	}
	
	/**
	 * Computes Id on the first call and caches it, so later changes to Type or TypeId do not
	 * change it.
	 */
	public String getId() {
		if(Id == null) {
			setId();
		}
		return this.Id;
	}
	
	private void setId(){
		Id = concatStringsWithSep("_", Integer.toString(Type), TypeId);
	}

	// Doubles single quotes so a value cannot break out of its SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public String getSqlSelectAllById() {
		return String.format("select * from Recipients where Id = '%s'",
				escapeSql(getId()));
	}

	@Override
	public String getSqlUpdateById() {
		// Type is written unquoted via %d; a null string field becomes the text 'null' inside
		// quotes.
		return String.format("UPDATE Recipients SET Name = '%s', Type = %d, TypeId = '%s', Details = '%s' where Id = '%s'",
				escapeSql(Name), Type, escapeSql(TypeId), escapeSql(Details), escapeSql(getId()));
	}

	@Override
	public String getSqlInsertById() {
		return String.format("INSERT INTO Recipients(Id, Name, Type, TypeId, Details) values('%s', '%s', %d, '%s', '%s')", 
				escapeSql(getId()), escapeSql(Name), Type, escapeSql(TypeId), escapeSql(Details));
	}

}
