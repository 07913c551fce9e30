/*
 * Adds Type, TypeId and PreviousValue to a processed event; built either from raw data, which
 * leaves them zero, or by copying another extended event.
 */
package com.meta.pulsar_core.models;

public class EventProcessedDataExtended extends EventProcessedData {

	public int Type;
	public int TypeId;
	public int PreviousValue;

	public EventProcessedDataExtended ()
	{
		super();
	}
	
	public EventProcessedDataExtended (LiveRawData lrd)
	{
		super(lrd);
	}
	
	public EventProcessedDataExtended (EventProcessedDataExtended epd)
	{
		super(epd);

		this.Type = epd.Type;
		this.TypeId = epd.TypeId;
		this.PreviousValue = epd.PreviousValue;
	}
	
	public String toString()
	{
		return Type +"|"+
			   TypeId +"|"+
			   super.toString();
	}
}
