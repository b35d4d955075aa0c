// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.datetime;

public interface I_DateTime {

	long getValueMilliseconds();
}
