/*
 * Models a daily opening window as two times of day on one fixed date, and tests whether a given
 * moment falls inside it, including windows that cross midnight.
 */
package com.meta.pulsar_core.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BranchOperatingHour {
	public Calendar StartTime;
	public Calendar EndTime;
	public boolean isOvernight;
	
	public BranchOperatingHour() {
		this.isOvernight = false;
	}
	
	public BranchOperatingHour(String StartTime, String EndTime) throws ParseException {
		this.isOvernight = false;
		
		this.StartTime = Calendar.getInstance();
		this.StartTime.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(StartTime));
		// Moving both ends onto the same year 0 date leaves only the time of day to compare.
		this.StartTime.set(0, Calendar.JANUARY, 1);
		
		this.EndTime = Calendar.getInstance();
		this.EndTime.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(EndTime));
		this.EndTime.set(0, Calendar.JANUARY, 1);
		
		// An end earlier than the start, e.g. 22:00 to 06:00, is moved to the next day and the
		// window marked overnight.
		if (this.EndTime.before(this.StartTime)) {
			this.EndTime.add(Calendar.DAY_OF_MONTH, 1);
			this.isOvernight = true;
		}
	}
	
	public boolean isOperating(Calendar c) {
		Calendar dataTime = Calendar.getInstance();
		dataTime.setTime(c.getTime());
		dataTime.set(0, Calendar.JANUARY, 1);
		
		// For 22:00 to 06:00, 23:00 passes the first test (after start, before the next midnight)
		// and 03:00 the second, once shifted to day two and compared with the end.
		if (this.isOvernight) {
			Calendar _zeroHour = Calendar.getInstance();
			_zeroHour.set(0, Calendar.JANUARY, 1, 0, 0, 0);
			_zeroHour.set(Calendar.MILLISECOND, 0);
			if (dataTime.equals(_zeroHour))
				return true;
			_zeroHour.set(0, Calendar.JANUARY, 2, 0, 0, 0);
			
			Calendar nextDayDataTime = Calendar.getInstance();
			nextDayDataTime.setTime(dataTime.getTime());
			nextDayDataTime.add(Calendar.DAY_OF_MONTH, 1);
			
			return (dataTime.after(this.StartTime) && dataTime.before(_zeroHour)) || (nextDayDataTime.after(_zeroHour) && nextDayDataTime.before(this.EndTime));
		}
		else 
			return dataTime.before(this.EndTime) && dataTime.after(this.StartTime);
		
	}

	@Override
	public String toString() {
		return "["+ this.isOvernight +"] "+ this.StartTime.getTime() +" -> "+ this.EndTime.getTime();
	}
}
