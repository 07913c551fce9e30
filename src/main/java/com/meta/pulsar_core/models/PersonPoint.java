/*
 * A tracked person's id and integer x, y position, printed as "person 7 (3,4)".
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;

public class PersonPoint implements Serializable
{
		public int PeopleId;
		public int x;
		public int y;

		public String toString ()
		{
			return "person " + PeopleId + " (" + x + "," + y + ")";
		}

}
