/*
 * Lists the data type tags, each carrying its own identifier as its name string.
 */
package com.meta.pulsar_core.models;

public enum DataTypeEnum {
	RAW("RAW"),
	MANUAL("MANUAL"),
	PRECOUNT("PRECOUNT"),
    REFRESH("REFRESH"),
    GROUND_TRUTH("GROUND_TRUTH"),
    FC05_RESET("FC05_RESET"),
    ZERO_OFFSET("ZERO_OFFSET"),
	OPHOUR_CHKPNT("OPHOUR_CHKPNT"),
	RAW_PATCHING("RAW_PATCHING");

    private String name;

    DataTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
    
    /**
     * Returns s when it exactly matches a constant name, case included, and "RAW" otherwise; e.g.
     * "MANUAL" stays and "manual" becomes "RAW".
     */
    public static String getValidatedDataTypeString(String s) {
    	try {
    		DataTypeEnum.valueOf(s);
    		return s;
    	} catch (IllegalArgumentException iae) {
    		return DataTypeEnum.RAW.getName();
    	}
    }
}
