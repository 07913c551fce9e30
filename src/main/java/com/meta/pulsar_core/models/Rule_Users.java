/*
 * Maps one row of the Rule_Users table, whose key is built in code by joining Type, TypeId and
 * RuleId with underscores. getId builds that key on first use and caches it, and toString and the
 * SQL builders all read it through getId. toJSON and fromJSON convert to and from a JSON object,
 * in which Params is a nested value rather than text.
 */
package com.meta.pulsar_core.models;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Rule_Users extends SelfConcatenatePkId {

    private String Id;
    public int Type;
    public String TypeId;
    public String RuleId;
    public String Params;
    public int RuleTriggerConditionId;

    @Override
    public String toString() {
        return getId() + " | " +
                Type + " | " +
                TypeId + " | " +
                RuleId + " | " +
                Params + " | " +
                RuleTriggerConditionId;
    }

    /**
     * The key is computed once, so changing Type, TypeId or RuleId after the first call leaves the
     * old key in place; for example Type 3, TypeId "abc" and RuleId "r9" give "3_abc_r9".
     */
    public String getId() {
        if (Id == null) {
            setId();
        }
        return Id;
    }

    private void setId() {
        Id = concatStringsWithSep("_", Integer.toString(Type), TypeId, RuleId);
    }

    @Override
    public String getSqlSelectAllById() {
        return String.format("select * from Rule_Users where Id = '%s'", quote(getId()));
    }

    @Override
    public String getSqlUpdateById() {
        return String.format("UPDATE Rule_Users SET Type = %d, TypeId = '%s', RuleId = '%s', Params = '%s', RuleTriggerConditionId = '%d' where Id = '%s'", Type, quote(TypeId), quote(RuleId), quote(Params), RuleTriggerConditionId, quote(getId()));
    }

    @Override
    public String getSqlInsertById() {
        return String.format("INSERT INTO Rule_Users(Id, Type, TypeId, RuleId, Params, RuleTriggerConditionId) values('%s', %d, '%s', '%s', '%s', '%d')", quote(getId()), Type, quote(TypeId), quote(RuleId), quote(Params), RuleTriggerConditionId);
    }

    /**
     * Doubles each single quote, so O'Neil becomes O''Neil inside the quoted SQL literals; a null
     * stays null, which String.format prints as the text null.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Params must hold JSON text, because it is parsed and stored as a nested value; unparsable
     * text makes parser.parse throw ParseException.
     */
    public JSONObject toJSON() throws ParseException {
        JSONParser parser = new JSONParser();
        JSONObject jo = new JSONObject();
        jo.put("Id", getId());
        jo.put("Type", Type);
        jo.put("TypeId", TypeId);
        jo.put("RuleId", RuleId);
        jo.put("Params", parser.parse(Params));
        jo.put("RuleTriggerConditionId", RuleTriggerConditionId);
        return jo;
    }

    /**
     * Every listed key must be present, since get returns null for a missing one and toString on
     * it throws; Type and RuleTriggerConditionId must read as integers.
     */
    public static Rule_Users fromJSON(JSONObject jo) {
        Rule_Users ru = new Rule_Users();
        ru.Params = jo.get("Params").toString();
        ru.RuleId = jo.get("RuleId").toString();
        ru.RuleTriggerConditionId = Integer.valueOf(jo.get("RuleTriggerConditionId").toString());
        ru.Type = Integer.valueOf(jo.get("Type").toString());
        ru.TypeId = jo.get("TypeId").toString();
        ru.getId(); // builds and caches the Id from the fields above
        return ru;
    }
}
