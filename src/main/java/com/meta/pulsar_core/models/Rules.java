/*
 * Maps one row of the Rules table, keyed in code by joining Type and RccpId with an underscore, so
 * Type 2 and RccpId 15 give "2_15". The key is cached on the first getId call, so later changes to
 * Type or RccpId do not reach it, and Name and Params are not part of it. The SQL builders double
 * any single quote in text values before wrapping them in quotes.
 */
package com.meta.pulsar_core.models;

public class Rules extends SelfConcatenatePkId {

    private String Id;
    public long RccpId;
    public String Name;
    public int Type;
    public String Params;

    @Override
    public String toString() {
        return getId() + " | " +
                RccpId + " | " +
                Name + " | " +
                Type + " | " +
                Params;
    }

    public String getId() {
        if (Id == null) {
            setId();
        }
        return Id;
    }

    private void setId() {
        Id = concatStringsWithSep("_", Integer.toString(Type), Long.toString(RccpId));
    }

    @Override
    public String getSqlSelectAllById() {
        return String.format("select * from Rules where Id = '%s'", quote(getId()));
    }

    @Override
    public String getSqlUpdateById() {
        return String.format("UPDATE Rules SET RccpId = %d, Name = '%s', Type = %d, Params = '%s' where Id = '%s'", RccpId, quote(Name), Type, quote(Params), quote(getId()));
    }

    @Override
    public String getSqlInsertById() {
        return String.format("INSERT INTO Rules(Id, RccpId, Name, Type, Params) values('%s', %d, '%s', %d, '%s')", quote(getId()), RccpId, quote(Name), Type, quote(Params));
    }

    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
