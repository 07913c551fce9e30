/*
 * Hour and minute pair, stored as given without range checks.
 */
package com.meta.pulsar_core.models;

public class OperatingTime
{
	public int Hour;
	public int Minute;
	public OperatingTime(int Hour, int Minute)
	{
		super();
		this.Hour = Hour;
		this.Minute = Minute;
	}
}
