/*
 * Four log categories, each tagged with a numeric code stored as text.
 */
package com.meta.pulsar_core.models;

public enum LogTypeEnum {

	ERROR_LOG("1"),
	ACTION_LOG("2"),
	PRODUCTION_LOG("3"),
	EVENT_LOG("4");
	
	private String logType;
	
	LogTypeEnum(String logType) {
		this.logType = logType;
	}
}
