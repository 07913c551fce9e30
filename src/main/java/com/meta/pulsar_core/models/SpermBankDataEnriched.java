/*
 * Extends the raw record with branch, company, operating-day flags and an output topic name. The
 * copy constructor copies every field of another enriched record, while the constructor from raw
 * data copies only the raw fields and leaves the added ones at zero, false or null to be filled in
 * later. toString appends the added fields after the raw ones.
 */
package com.meta.pulsar_core.models;

public class SpermBankDataEnriched extends SpermBankRawData {
    public int BranchId;
    public int CompanyId;
    public boolean IsWeekDay;
    public boolean IsSpecialOp;
    public boolean IsOperating;
    public String OperateDate;
    public String OutputTopicName;

    public SpermBankDataEnriched() {
    }

    public SpermBankDataEnriched(SpermBankDataEnriched d) {
        super(d);
        this.BranchId = d.BranchId;
        this.CompanyId = d.CompanyId;
        this.IsWeekDay = d.IsWeekDay;
        this.IsSpecialOp = d.IsSpecialOp;
        this.IsOperating = d.IsOperating;
        this.OperateDate = d.OperateDate;
        this.OutputTopicName = d.OutputTopicName;
    }

    public SpermBankDataEnriched(SpermBankRawData sbrd) {
        super(sbrd);
    }

    @Override
    public String toString() {
        return super.toString() + " | " +
                BranchId + " | " +
                CompanyId + " | " +
                IsWeekDay + " | " +
                IsSpecialOp + " | " +
                IsOperating + " | " +
                OperateDate + " | " +
                OutputTopicName;
    }
}
