/*
 * Holds a device serial and its space occupancy usage flag, with value equality.
 */
package com.meta.pulsar_core.models;

public class DeviceConfig {
	public String Serial;
	public int HasSpaceOccUsage;
	
	@Override
	public String toString() {
		return Serial + " | HasSpaceOccUsage:"+ HasSpaceOccUsage;
	}
	
	@Override
    public boolean equals(Object obj)
    {
        if (obj == this) {
        	return true;
        }
 
        if (!(obj instanceof DeviceConfig)) {
            return false;
        }

        DeviceConfig dc = (DeviceConfig)obj;
 
        // Two configs are equal only when both Serial and HasSpaceOccUsage match; Serial must not
        // be null on the receiver.
        return Serial.equals(dc.Serial)
        		&& HasSpaceOccUsage == dc.HasSpaceOccUsage;
    }
}
