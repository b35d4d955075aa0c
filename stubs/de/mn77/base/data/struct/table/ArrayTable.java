// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.struct.table;

import java.util.ArrayList;

/** A table as a list of rows. */
public class ArrayTable<T> extends ArrayList<T[]> {}
