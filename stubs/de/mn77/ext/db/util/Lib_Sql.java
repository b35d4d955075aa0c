// Replacement for the missing de.mn77.ext.db library: only what Xemy-Links calls.
package de.mn77.ext.db.util;

public class Lib_Sql {

	/** The SQL function for the last auto-increment ID; MariaDB and MySQL, the only DBMS here, name it so. */
	public static String fieldLastID(final String dbms) { return "LAST_INSERT_ID()"; }
}
