/*
 * Carries one counting event through the pipeline: In/Out counts, UTC and local timestamps,
 * occupancy figures, device serial and data type. The LiveRawData constructor maps a raw upload
 * and rewrites its UTC time as ISO-8601 text with a Z suffix, which is the exact form the
 * EventProcessedDataEnriched2 constructor parses back. The copy constructor carries every field
 * over, so subclasses only copy their own fields.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

public class EventProcessedData implements Serializable {
	public String UtcDateTime;
	public String LocalDateTime;
	public int In, Out;
	public int Occupancy;
	public int ZeroOffset;
	public int PrecountOffset;
	public int PeopleTypeId;
	public int FinalOccupancy;
	public String Serial;
	public String OutputTopicName;
    public String DataType;
	public boolean ShouldResetOccupancy;

	
	public EventProcessedData ()
	{
		
	}
	
	public EventProcessedData (LiveRawData lrd)
	{
		//**** Mapped
		In = lrd.InValue;
		Out = lrd.OutValue;
		LocalDateTime = lrd.UploadedLocalDateTime;
		// Set first so that if the parse below fails, UtcDateTime keeps the Create_at text
		// instead; a null Create_at yields the string "null".
		UtcDateTime = lrd.Create_at + "";
		try
		{
			// Input is read as UTC, whatever the JVM default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			
			// Reformats to ISO-8601 with offset, e.g. "2020-01-02 03:04:05" becomes
			// "2020-01-02T03:04:05Z".
			UtcDateTime = sdf.parse(lrd.UploadedUTCDateTime)
							.toInstant()
							.atZone(ZoneOffset.UTC)
							.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
			}
		catch (ParseException ex)
		{
			ex.printStackTrace();
		}
		PeopleTypeId = lrd.PeopleTypeId;
		Serial = lrd.Serial;
		// Missing data type falls back to RAW
		DataType = (lrd.DataType == null) ? DataTypeEnum.RAW.getName() : DataTypeEnum.getValidatedDataTypeString(lrd.DataType);
	}
	
	/**
	 * Copies all thirteen fields; subclasses call it through super, so the base fields are copied
	 * in one place.
	 */
	public EventProcessedData (EventProcessedData epd)
	{
		//**** Mapped
		UtcDateTime = epd.UtcDateTime;
		LocalDateTime = epd.LocalDateTime;
		In = epd.In;
		Out = epd.Out;
		Occupancy = epd.Occupancy;
		ZeroOffset = epd.ZeroOffset;
		PrecountOffset = epd.PrecountOffset;
		PeopleTypeId = epd.PeopleTypeId;
		FinalOccupancy = epd.FinalOccupancy;
		Serial = epd.Serial;
		OutputTopicName = epd.OutputTopicName;
		DataType = epd.DataType;
		ShouldResetOccupancy = epd.ShouldResetOccupancy;
	}
	
	/**
	 * Fields are pipe-separated in declaration order; subclasses put their own fields in front of
	 * this string.
	 */
	public String toString ()
	{
		return UtcDateTime +"|"+
			   LocalDateTime + "|"+
			   In + "|"+
			   Out + "|"+
			   Occupancy + "|"+ 
			   ZeroOffset + "|"+
			   PrecountOffset + "|"+
			   PeopleTypeId + "|"+
			   FinalOccupancy + "|"+
			   Serial + "|"+
			   OutputTopicName + "|"+
               DataType + "|"+
			   ShouldResetOccupancy;
	}
}
