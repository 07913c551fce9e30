/*
 * Serialisable row pairing a trigger condition id with a gateway and detail text.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;

public class RuleActionView implements Serializable {

	public int RuleTriggerConditionID;
	public int Gateway;
	public String Detail;
	
	@Override
	public String toString() {
		return RuleTriggerConditionID + " | " + Gateway + " | " + Detail;
	}
}
