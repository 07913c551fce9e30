/*
 * Extends EventProcessedData with a value time and timestamp, and converts the inherited
 * UtcDateTime into epoch milliseconds.
 */
package com.meta.pulsar_core.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class EventProcessedAggregationData extends EventProcessedData {
	public String ValueDateTime;
	public String ValueTimestamp;
			
	public EventProcessedAggregationData() {}
	
	public EventProcessedAggregationData(EventProcessedData epd) {
		super(epd);
		
		// The two extra fields are copied only from another aggregation record; from a plain
		// EventProcessedData they stay null.
		if (epd instanceof EventProcessedAggregationData) {
			this.ValueTimestamp = ((EventProcessedAggregationData) epd).ValueTimestamp;
			this.ValueDateTime = ((EventProcessedAggregationData) epd).ValueDateTime;
		}
	}
	
	public long getTimestamp() {
		try {
			// The Z pattern needs a numeric offset such as +0700 after the seconds; text that
			// fails to parse returns 0.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			return sdf.parse(this.UtcDateTime).toInstant().toEpochMilli();
		} catch (ParseException ex) {
			ex.printStackTrace();
			return 0L;
		}
	}
	
	@Override
	public String toString() {
		return "[" + this.ValueDateTime +" | "+ this.ValueTimestamp +"] " + super.toString();
	}
}
