package com.meta.pulsar_core.models;

/**
 * @description: Index of this table is going to be self concatenated pk in code and not in db<br/>
 */
public abstract class SelfConcatenatePkId {

    /**
     * Joins the given parts with sep, for example ("_", "1", "2") gives "1_2".
     */
    public static String concatStringsWithSep(String sep, String... stringList) {
        return String.join(sep, stringList);
    }

    @Override
    public abstract String toString();

    public abstract String getSqlSelectAllById();

    public abstract String getSqlUpdateById();

    public abstract String getSqlInsertById();
}
