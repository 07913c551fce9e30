/*
 * Describes one day's operating hours: start and end times, plus day-off, overnight, weekday and
 * special-operating flags, with the *Name fields holding fixed key strings.
 */
package com.meta.pulsar_core.models;

import java.time.ZonedDateTime;

public class OperatingHour {

	public String DayOfWeekName = "Day"; // DayOfTheWeek
	public int DayOfWeek; // DayOfTheWeek
	public String StartTimeName = "StartTime"; // DailyStartTime
	public ZonedDateTime StartTime; // DailyStartTime
	public String EndTimeName = "EndTime"; // DailyEndTime
	public ZonedDateTime EndTime; // DailyEndTime
	public String IsDayOffName = "IsDayOff";
	public boolean IsDayOff;
	public boolean IsOvernight; // Overnight
	public boolean IsWeekDay;
	public boolean IsSpecialOp;
	
	public OperatingHour() {
		
	}
	
	/**
	 * Skips the *Name fields, which the field initialisers already set; ZonedDateTime values are
	 * immutable, so the two objects cannot affect each other through them.
	 */
	public OperatingHour(OperatingHour that) {
		this.DayOfWeek = that.DayOfWeek;
		this.StartTime = that.StartTime;
		this.EndTime = that.EndTime;
		this.IsDayOff = that.IsDayOff;
		this.IsOvernight = that.IsOvernight;
		this.IsWeekDay = that.IsWeekDay;
		this.IsSpecialOp = that.IsSpecialOp;
	}

	public String toString() {
		return DayOfWeek + " | " + 
			   StartTime + " -> " + EndTime + " | offday : " + this.IsDayOff + " | overnight : " + IsOvernight
			   + " | weekday : " + IsWeekDay + " | specialoperating : " + IsSpecialOp;
	}
}
