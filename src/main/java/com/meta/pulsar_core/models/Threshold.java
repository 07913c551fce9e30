/*
 * Holds two integer and two float thresholds. Only the float pair is exported, written to JSON
 * under the keys value and value2, and toString returns that JSON text.
 */
package com.meta.pulsar_core.models;

import org.json.simple.JSONObject;

public class Threshold {

    public int value;
    public int value2;
    public float value_new;
    public float value2_new;

    public Threshold() {
    }

    public Threshold(Threshold t) {
        this.value = t.value;
        this.value2 = t.value2;
        this.value_new = t.value_new;
        this.value2_new = t.value2_new;
    }

    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        jo.put("value", this.value_new);
        jo.put("value2", this.value2_new);
        return jo;
    }

    @Override
    public String toString() {
        return this.toJSONObject().toJSONString();
    }
}
