// Replacement for the missing de.mn77.ext.db library: only what Xemy-Links calls.
package de.mn77.ext.db.sql;

import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.error.Err_Runtime;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

/** One JDBC connection; every statement runs as a PreparedStatement with the given parameters. */
public class MariaDB {

	private interface Call<R> { R run(PreparedStatement statement) throws SQLException; }

	private final Connection con;


	public MariaDB(final String host, final int port, final String user, final String password) {
		// Errors reach the caller as exceptions; the driver's own console log would print them twice.
		System.setProperty("mariadb.logging.disable", "true");
		try {
			this.con = DriverManager.getConnection("jdbc:mariadb://" + host + ":" + port + "/?connectTimeout=5000", user, password);
		}
		catch(final SQLException e) {
			throw new Err_Runtime("No connection to MariaDB at " + host + ":" + port + ": " + e.getMessage(), e);
		}
	}

	public String getDBMS() {
		try { return this.con.getMetaData().getDatabaseProductName(); }
		catch(final SQLException e) { throw new Err_Runtime(e.getMessage(), e); }
	}

	public void exec(final String sql, final Object... params) { this.iRun(sql, params, PreparedStatement::execute); }

	public int update(final String sql, final Object... params) { return this.iRun(sql, params, PreparedStatement::executeUpdate); }

	public ArrayTable<String> queryTableString(final String sql, final Object... params) {
		return this.iRun(sql, params, ps -> {
			final ArrayTable<String> table = new ArrayTable<>();
			try(ResultSet rs = ps.executeQuery()) {
				final int columns = rs.getMetaData().getColumnCount();
				while(rs.next()) {
					final String[] row = new String[columns];
					for(int i = 0; i < columns; i++)
						row[i] = rs.getString(i + 1);
					table.add(row);
				}
			}
			return table;
		});
	}

	public boolean queryEmpty(final String sql, final Object... params) { return this.queryTableString(sql, params).isEmpty(); }

	public List<String> queryRow(final String sql, final Object... params) {
		final ArrayTable<String> table = this.queryTableString(sql, params);
		if(table.isEmpty()) throw new Err_Runtime("No result: " + sql);
		return Arrays.asList(table.get(0));
	}

	public Integer queryInteger(final String sql, final Object... params) {
		final ArrayTable<String> table = this.queryTableString(sql, params);
		return table.isEmpty() ? null : Integer.valueOf(table.get(0)[0]);
	}

	public int query_int(final String sql, final Object... params) { return Integer.parseInt(this.queryRow(sql, params).get(0)); }

	public boolean query_boolean(final String sql, final Object... params) {
		final String value = this.queryRow(sql, params).get(0);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	private <R> R iRun(final String sql, final Object[] params, final Call<R> call) {
		try(PreparedStatement ps = this.con.prepareStatement(sql)) {
			for(int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			return call.run(ps);
		}
		catch(final SQLException e) {
			throw new Err_Runtime(e.getMessage() + " (" + sql + ")", e);
		}
	}
}
