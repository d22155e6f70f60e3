/*
 * Wraps one pooled JDBC connection and keeps at most one open statement and its result set. A
 * query method opens a new statement in place of the old one, next() moves the cursor, and the
 * res* readers take columns of the current row by name or index. Failures are logged and added to
 * st as status items instead of thrown, and readers fall back to 0, false or null. close() closes
 * the held statement and then the connection.
 */
package system.db;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.UUID;
import java.util.logging.Level;

import system.logging.Log;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TCal;
import system.tools.TString;

public class Conn {

	/**
	 * connection to remote server
	 */
	private final Connection connection;
	/**
	 * store resulset of last query
	 */
	private ResultSet resultSet;
	/**
	 * statement of resultSet; closing it closes resultSet
	 */
	private Statement statement;
	/**
	 * connection pool
	 */
	private final Dbcp pool;
	/**
	 * @see Status
	 */
	public final Status st;

	/**
	 * st may be null; the query methods and next() then only log their errors.
	 */
	protected Conn(Dbcp pool, Connection connection, Status st) {
		this.connection = connection;
		this.pool = pool;
		this.st = st;
	}

	/**
	 * @return db configuration
	 */
	public DbConf getDbConf() {
		return pool.getDbConf();
	}

	/**
	 *
	 * @return database connect pool
	 */
	public Dbcp getPool() {
		return pool;
	}

	/**
	 * @see #execQuery(java.lang.String)
	 */
	@Deprecated
	public boolean execQuery(String sql, Status st) {
		return execQuery(sql);
	}

	/**
	 * RAW database statement for queries (returns true if query succeeded -
	 * even without result rows)
	 * use result data with resXXX methods
	 *
	 * @param sql query string
	 * @return ok
	 */
	public boolean execQuery(String sql) {
		try {
			// Closing the previous statement first keeps a single open statement, so rows of an
			// earlier query can no longer be read after this.
			closeResultSet();
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sql);
			// A failed query is logged and recorded in st when st is set, and returns false. The
			// Statement is closed with its ResultSet by the next query or by close().
			return resultSet != null;
		}
		catch (SQLException e) {
			Log.get().log(Level.SEVERE, e.toString());

			if (st != null) {
				st.addError(new StatusItem("CON01", "error on executing query", sql, e));
			}
			return false;
		}
	}

	/**
	 * query with its values bound to the parameters (?) in the given order;
	 * use result data with resXXX methods
	 *
	 * @return ok
	 */
	public boolean execPrepared(String sql, Object... params) {
		try {
			closeResultSet();
			PreparedStatement stmt = connection.prepareStatement(sql);
			statement = stmt;
			// JDBC parameters count from 1, hence i + 1; a UUID is bound as its string, e.g.
			// params ("a", uuid) set index 1 to "a" and index 2 to uuid.toString().
			for (int i = 0; i < params.length; i++) {
				stmt.setObject(i + 1, params[i] instanceof UUID ? params[i].toString() : params[i]);
			}
			resultSet = stmt.executeQuery();
			return true;
		}
		catch (SQLException e) {
			Log.get().log(Level.SEVERE, e.toString());

			if (st != null) {
				st.addError(new StatusItem("CON03", "error on executing query", sql, e));
			}
			return false;
		}
	}

	/**
	 * @see #exec(java.lang.String)
	 */
	@Deprecated
	public ConStatus exec(String sql, Status st) {
		return exec(sql);
	}

	/**
	 * RAW database statement for insert, update, delete
	 */
	public ConStatus exec(String sql) {
		ConStatus status = new ConStatus();
		try {
			Statement stmt = connection.createStatement();
			// execute returns true when the first result is a ResultSet and false when it is an
			// update count.
			status.hasResultSet = stmt.execute(sql);

			if (status.hasResultSet) {
				// Only a statement that yields rows replaces the held one, so an INSERT or UPDATE
				// via exec leaves an earlier query's cursor readable.
				closeResultSet();
				statement = stmt;
				resultSet = stmt.getResultSet();
			}
			else {
				// Number of affected rows, e.g. 3 for an UPDATE touching three rows; the statement
				// is closed at once since nothing more is read from it.
				status.updateCount = stmt.getUpdateCount();
				stmt.close();
			}

		}
		catch (SQLException e) {
			Log.get().log(Level.SEVERE, e.toString());

			if (st != null) {
				st.addError(new StatusItem("CON02", "error on executing SQL statement", sql, e));
			}
			// The error is written straight into the fields rather than through setError, so it is
			// not echoed to standard error.
			status.error = e.toString();
			status.status = ConStatus.Status.ERROR;
		}
		return status;
	}

	/**
	 * close the connection
	 */
	public void close() {
		try {
			// The statement goes first, then the connection; an SQLException here is only logged
			// as a warning.
			closeResultSet();
			if (connection != null) {
				connection.close();
			}
		}
		catch (SQLException e) {
			Log.get().log(Level.WARNING, e.toString());
		}

	}

	/**
	 * @return underlying java.sql.Connection
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * closes the statement of the last query and so its ResultSet
	 */
	private void closeResultSet() throws SQLException {
		if (statement != null) {
			statement.close();
		}
		// Both fields are cleared even when no statement was open, so next() returns false until
		// another query runs.
		statement = null;
		resultSet = null;
	}

	/**
	 * Shared failure path of the res* readers: adds a status item naming the column and logs a
	 * warning. resString also calls statusResultSet, giving two items per failure.
	 */
	private void logResultSet(Exception exc, String colName) {

		st.addError(new StatusItem("db-rs", "error reading data from DB", colName, exc));

		Log.get().log(Level.WARNING, "{0} Error reading from ResultSet; column {1}", new Object[]{exc.toString(), colName});
	}

	private void statusResultSet(Exception exc, String colName) {

		st.addError(new StatusItem("DBRS1", "Error reading from ResultSet", colName, exc));

	}

	/**
	 * False when no result set is held, after the last row, or on an SQLException.
	 */
	public boolean next() {
		if (resultSet == null) {
			return false;
		}
		try {
			return resultSet.next();
		}
		catch (SQLException e) {
			Log.get().log(Level.WARNING, e.toString());
			if (st != null) {
				st.addError(new StatusItem("CON04", "error on reading the next row", null, e));
			}
			return false;
		}
	}

	public Object resObject(String colName) {
		try {
			return resultSet.getObject(colName);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return null;
		}
	}

	public String resString(String colName) {
		try {
			return resultSet.getString(colName);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			statusResultSet(exc, colName);
			return null;
		}
	}

	public int resInt(String colName) {
		try {
			return resultSet.getInt(colName);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return 0;
		}
	}

	/**
	 * Read through getObject, so SQL NULL and a value of any other class, e.g. a Long, both give
	 * null.
	 */
	public Integer resInteger(String colName) {
		Object ob = resObject(colName);

		if (ob instanceof Integer) {
			return (Integer) ob;
		}
		return null;
	}

	/**
	 * getInt yields 0 for SQL NULL, so null here only means the read failed.
	 */
	public Integer resInteger(int colNumber) {
		try {
			return resultSet.getInt(colNumber);
		}
		catch (SQLException e) {
			logResultSet(e, "col#" + colNumber);
			return null;
		}
	}

	public long resLong(String colName) {
		try {
			return resultSet.getLong(colName);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return 0;
		}
	}

	public double resDouble(String colName) {
		try {
			return resultSet.getDouble(colName);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return 0;
		}
	}

	public BigDecimal resBigDecimal(String colName) {
		try {
			return resultSet.getBigDecimal(colName);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return null;
		}
	}

	public Boolean resBoolean(String colName) {
		try {
			return resultSet.getBoolean(colName);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return null;
		}
	}

	public LocalDate resLocalDate(String colName) {
		try {
			return TCal.toLocalDate(resultSet.getDate(colName));
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return null;
		}
	}

	public LocalDateTime resLocalDateTime(String colName) {
		try {
			return TCal.toLocalDateTime(resultSet.getTimestamp(colName));
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return null;
		}
	}

	public ZonedDateTime resZonedDateTimeUTC(String colName) {
		try {
			Timestamp ts = resultSet.getTimestamp(colName);
			return TCal.toZonedDateTimeUTC(ts);
		}
		catch (SQLException exc) {
			logResultSet(exc, colName);
			return null;
		}
	}

	/**
	 * A NULL column gives null; text that does not parse as a UUID is logged as a warning and also
	 * gives null.
	 */
	public UUID resUUID(String colName) {
		String uuid = resString(colName);
		if (uuid == null) {
			return null;
		}
		try {
			return UUID.fromString(uuid);
		}
		catch (IllegalArgumentException e) {
			Log.get().log(Level.WARNING, "invalid UUID {0}", uuid);
			return null;
		}
	}

	/**
	 * Blank text and a string that Paths.get rejects both give null.
	 */
	public Path resPath(String colName) {
		String s = resString(colName);
		if (TString.isEmpty(s)) {
			return null;
		}
		try {
			return Paths.get(s);
		}
		catch (java.lang.IllegalArgumentException e) {
			return null;
		}
	}


}
