/*
 * Extends a processed event with type data copied from EventProcessedDataExtended, plus area,
 * branch, company, area-group and operating-day fields that stay at their defaults until set
 * directly.
 */
package com.meta.pulsar_core.models;

import java.util.List;

public class EventProcessedDataEnriched extends EventProcessedData {

	public int TypeId;
	public int Type;
	public int PreviousValue;
	public int AreaId;
	public int BranchId;
	public int CompanyId;
	public List<Integer> AreaGroupIds;
	public List<String> AreaGroupTypeIds;
	public boolean IsWeekDay;
	public boolean IsSpecialOp; // IsSpecialOperating
	public boolean IsOperating;
	public String OperateDate;

	public EventProcessedDataEnriched() {

	}

	public EventProcessedDataEnriched(EventProcessedDataExtended epd) {
		super(epd);

		this.Type = epd.Type;
		this.TypeId = epd.TypeId;
		this.PreviousValue = epd.PreviousValue;

	}

	/**
	 * Type and TypeId lead, then the location fields, then the base event's fields.
	 */
	public String toString() {
		return Type + "|" + TypeId + "|" + 
			   AreaId + "|" + BranchId + "|" + CompanyId + "|" + AreaGroupIds + "|" + AreaGroupTypeIds +"|" + super.toString();
	}
}
