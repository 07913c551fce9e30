/*
 * Serialisable wrapper for a single offset, printed in square brackets.
 */
package com.meta.pulsar_core.models;

import java.io.Serializable;

public class Offset implements Serializable
{
		public int offset;

		public String toString ()
		{
			return "[" + offset + "]";
		}
}
