/*
 * Derives a second enriched form of a processed event. The constructor turns the base ISO UTC time
 * back into "yyyy-MM-dd HH:mm:ss" text and epoch seconds, copies the local time, and takes
 * FinalOccupancy as SO05. Area, branch, company and operating fields are left for the caller to
 * fill.
 */
package com.meta.pulsar_core.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;

public class EventProcessedDataEnriched2 extends EventProcessedData {
	public String UtcTime;
	public String LocalTime;
	public int AreaId;
	public int BranchId;
	public int CompanyId;
	public List<Integer> AreaGroupIds;
	public List<String> AreaGroupTypeIds;
	public boolean IsWeekDay;
	public boolean IsSpecialOp; // IsSpecialOperating
	public boolean IsOperating;
	public String OperateDate;
	public int CombineObjectTypeId; 
	public int SO05;
	public long Timestamp; // epoch seconds

	public EventProcessedDataEnriched2() {

	}

	public EventProcessedDataEnriched2(EventProcessedData epd) {
		super(epd);

		try
        {
		// Only a literal trailing 'Z' matches, so text with a numeric offset such as "+07:00"
		// fails to parse and leaves UtcTime null and Timestamp 0. Parsing uses UTC.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// For example, "2020-01-02T03:04:05Z" gives UtcTime "2020-01-02 03:04:05" and Timestamp
		// 1577934245.
		UtcTime=sdf.parse(epd.UtcDateTime)
				.toInstant()
				.atZone(ZoneOffset.UTC)
				.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		Timestamp = sdf.parse(epd.UtcDateTime).getTime() / 1000;
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();
		}
		
		LocalTime = epd.LocalDateTime;
		SO05 = epd.FinalOccupancy;
		// This constructor sets it to 1 whatever the source event holds.
		CombineObjectTypeId = 1;
	}

	/**
	 * UtcTime and LocalTime lead, and the base toString then repeats its own UtcDateTime and
	 * LocalDateTime.
	 */
	public String toString() {
		return UtcTime + "|" +
			   LocalTime +"|"+
			   AreaId +"|"+
			   BranchId + "|" + 
			   CompanyId + "|" + 
			   AreaGroupIds + "|" + 
			   AreaGroupTypeIds + "|" + 
			   CombineObjectTypeId + "|" + 
			   SO05 + "|" + 
			   super.toString();
			   
	}
}
