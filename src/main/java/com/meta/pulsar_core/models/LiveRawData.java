/*
 * Raw upload record from a camera, serialisable and copyable field by field. EventProcessedData
 * reads InValue, OutValue, the uploaded local and UTC times, Create_at, PeopleTypeId, Serial and
 * DataType from it, and expects UploadedUTCDateTime as "yyyy-MM-dd HH:mm:ss" text.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;

public class LiveRawData implements Serializable
{
	public long DataID, Timestamp;
	public String CameraSerial;
	public int OutValue;
	public String Create_at;
	public String BranchCode;
	public String UploadedLocalDateTime;
	public String UploadedUTCDateTime ;
	public String UtcDateTime ;
	public int InValue ;
	public String Serial;
	public int PeopleTypeId;
	public String DataType;
	public String OutputTopicName;
	public int MetricId;
	public int RoiId;
	public int CombineObjectTypeId;
	public String Source;

	public LiveRawData ()
	{
			
	}
	
	/**
	 * Copies all eighteen fields; each is a primitive or an immutable String, so the copy shares
	 * no mutable state with the source.
	 */
	public LiveRawData (LiveRawData lrd)
	{
		DataID = lrd.DataID;
		CameraSerial = lrd.CameraSerial;
		Timestamp = lrd.Timestamp;
		OutValue = lrd.OutValue;
		Create_at = lrd.Create_at;
		BranchCode = lrd.BranchCode;
		UploadedLocalDateTime = lrd.UploadedLocalDateTime;
		UploadedUTCDateTime = lrd.UploadedUTCDateTime;
		UtcDateTime = lrd.UtcDateTime;
		InValue = lrd.InValue;
		Serial = lrd.Serial;
		PeopleTypeId = lrd.PeopleTypeId;
		DataType = lrd.DataType;
		OutputTopicName = lrd.OutputTopicName;
		MetricId = lrd.MetricId;
		RoiId = lrd.RoiId;
		CombineObjectTypeId = lrd.CombineObjectTypeId;
		Source = lrd.Source;
	}
	
	/**
	 * OutputTopicName is set off by " | " and the remaining fields by bare pipes.
	 */
	public String toString ()
	{		
		return 	OutputTopicName + 
				" | "+
				DataType + "|" +
				DataID + "|" +
				CameraSerial + "|" + 
				Timestamp + "|" +
				InValue + "|" +
				OutValue + "|" +
				Create_at + "|" +
				BranchCode + "|" +
				UploadedLocalDateTime + "|" +
				UploadedUTCDateTime + "|" +
				UtcDateTime + "|" +
				Serial + "|"+
				PeopleTypeId + "|" +
				MetricId + "|" +
				RoiId + "|" +
				CombineObjectTypeId + "|" +
				Source;
	}

}
