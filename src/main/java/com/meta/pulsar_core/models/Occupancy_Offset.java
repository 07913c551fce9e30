/*
 * Pairs an occupancy count with an offset at a point in time; toString leaves out localDateTime.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;

public class Occupancy_Offset implements Serializable
{
		public int occupancy;
		public int offset;
		public String dateTime, localDateTime;

		public String toString ()
		{
			return dateTime + "|" + occupancy + "|" + offset;
		}
}
