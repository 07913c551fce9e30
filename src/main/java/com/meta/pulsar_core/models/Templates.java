/*
 * Maps one row of the Templates table, using RccpId itself as the key, so the key is a copy of
 * RccpId taken on the first getId call. The SQL builders double any single quote in a text value
 * and then wrap the value in single quotes.
 */
package com.meta.pulsar_core.models;

public class Templates extends SelfConcatenatePkId {

    private String Id;
    public String RccpId;
    public String Name;
    public String TemplateContent;
    public String Misc;

    @Override
    public String toString() {
        return getId() + " | " +
                RccpId + " | " +
                Name + " | " +
                TemplateContent + " | " +
                Misc;
    }

    /**
     * While RccpId is null the cached key stays null, so setId runs again on each call until
     * RccpId is set; after that the key no longer follows RccpId.
     */
    public String getId() {
        if (Id == null) {
            setId();
        }
        return Id;
    }

    private void setId() {
        Id = RccpId;
    }

    @Override
    public String getSqlSelectAllById() {
        return String.format("select * from Templates where Id = '%s'", quote(getId()));
    }

    @Override
    public String getSqlUpdateById() {
        return String.format("UPDATE Templates SET RccpId = '%s', Name = '%s', TemplateContent = '%s', Misc = '%s' where Id = '%s'", quote(RccpId), quote(Name), quote(TemplateContent), quote(Misc), quote(getId()));
    }

    @Override
    public String getSqlInsertById() {
        return String.format("INSERT INTO Templates(Id, RccpId, Name, TemplateContent, Misc) values('%s', '%s', '%s', '%s', '%s')", quote(getId()), quote(RccpId), quote(Name), quote(TemplateContent), quote(Misc));
    }

    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
