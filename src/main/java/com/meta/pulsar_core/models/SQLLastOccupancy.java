package com.meta.pulsar_core.models;

/**
 * @description : Latest occupancy process date and offset value<br/>
 */
public class SQLLastOccupancy {
    /**
     * Offset value stored with the datetime it applies to.
     */
    public int value;
    public String datetime;
}
