/*
 * Turns a subclass's column values into a prepared INSERT or UPDATE and runs it. executeSave
 * builds a fresh column map, calls addValues, whose add() calls fill it, then builds the SQL and
 * binds the map's values followed by the primary key. The SQL text and the bindings both iterate
 * the same unchanged HashMap, so their column order matches. Subclasses supply table and key and
 * may turn on generated-key reading through useAutoInc and getAutoIncValue.
 */
package system.db;

import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.UUID;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TCal;
import system.tools.TString;

/**
 * !!
 * only for inner use, client Objects base on #DbObjectId or #DbObjectUuid
 * !!
 *
 */
abstract class DbObject {

	protected boolean debug = false;
	/**
	 * Column name to converted value; replaced at the start of each executeSave.
	 */
	protected HashMap<String, Object> colValueMap;

	protected abstract String getTableName();

	protected abstract void addValues();

	public void setDebug() {
		debug = true;
	}

	/**
	 * Converts values for JDBC: "  abc " becomes "abc" and "   " becomes null; UUIDs and paths
	 * become strings; dates and times become SQL types via TCal, a ZonedDateTime in UTC. A
	 * repeated column overwrites the earlier value.
	 */
	protected void add(String col, Object obj) {

		if (obj instanceof String) {
			// trim and convert empty string to null
			String s = ((String) obj).trim();
			if (TString.isEmpty(s)) {
				obj = null;
			}
			else {
				obj = s;
			}
		}
		else if (obj instanceof UUID) {
			obj = obj.toString();
		}
		else if (obj instanceof ZonedDateTime) {
			obj = TCal.toTimestampUTC((ZonedDateTime) obj);
		}
		else if (obj instanceof LocalDateTime) {
			obj = TCal.toTimestamp((LocalDateTime) obj);
		}
		else if (obj instanceof LocalDate) {
			obj = TCal.toSqlDate((LocalDate) obj);
		}
		else if (obj instanceof Path) {
			Path path = (Path) obj;
			obj = path.toString();
		}

		colValueMap.put(col, obj);
	}

	/**
	 * @return primary key column, added as last entry for INSERT
	 */
	protected abstract String getPrimaryKeyColumnName();

	protected abstract Object getPrimaryKeyColumnValue();

	/**
	 * Columns name and age with key id give INSERT INTO t (name, age, id) VALUES (?, ?, ?), name
	 * and age in HashMap order. Every column adds a trailing ", ", so the key closes both lists,
	 * even with no columns.
	 */
	protected final PreparedStatement insert(Conn con, Status st) {
		if (con == null) {
			st.addError(new StatusItem("DbOb10", "error on creating prepared statement for insert", "connection ist null", null));
			return null;
		}

		StringBuilder b = new StringBuilder();
		b.append("INSERT INTO ");
		b.append(getTableName());
		StringBuilder cols = new StringBuilder();
		StringBuilder vals = new StringBuilder();
		cols.append(" (");
		vals.append("(");
		for (String col: colValueMap.keySet()) {
			cols.append(col);
			vals.append("?");
			cols.append(", ");
			vals.append(", ");
		}

		cols.append(getPrimaryKeyColumnName());
		vals.append("?)");

		b.append(cols.toString());
		b.append(") VALUES ");
		b.append(vals.toString());

		String sql = b.toString();

		if (debug) {
			System.out.println(sql);
			st.addInfo(sql);
		}


		try {
			if (useAutoInc()) {
				// The key is still bound here; RETURN_GENERATED_KEYS lets getAutoIncValue read the
				// id the database assigned.
				return con.getConnection().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			}
			else {
				return con.getConnection().prepareStatement(sql);
			}

		}
		catch (SQLException e) {
			System.err.println(e);
			st.addError(new StatusItem("DbOb11", "error on creating prepared statement for insert", sql, e));
			return null;
		}
	}

	/**
	 * Two columns give UPDATE t SET name=?, age=? WHERE id=?; the key goes last so its parameter
	 * follows all column values.
	 */
	protected PreparedStatement update(Conn con, Status st) {
		StringBuilder b = new StringBuilder();
		b.append("UPDATE ");
		b.append(getTableName());
		b.append(" SET ");
		boolean first = true;
		for (String col: colValueMap.keySet()) {
			if (!first) {
				b.append(", ");
			}
			else {
				first = false;
			}
			b.append(col);
			b.append("=?");

		}
		b.append(" WHERE " + getPrimaryKeyColumnName() + "=?");
		String sql = b.toString();

		if (debug) {
			System.out.println(sql);
			st.addInfo(sql);
		}

		try {
			return con.getConnection().prepareStatement(sql);
		}
		catch (SQLException e) {
			System.err.println(e);
			st.addError(new StatusItem("DbOb2", "error on creating prepared statement for update", sql, e));
			return null;
		}
	}

	protected boolean executeSave(Conn con, boolean doInsert, Status st) {
		String saveCase = doInsert ?  "insert": "update";
		PreparedStatement stmt;
		colValueMap = new HashMap<>();

		try {
			addValues();
		}
		catch (Exception e) {
			st.addError(new StatusItem("DbOb00", "exception on addValue", saveCase, e));
			return false;
		}

		if (doInsert) {
			stmt = insert(con, st);
		} else {
			stmt = update(con, st);
		}

		if (stmt == null) {
			st.addError(new StatusItem("DbOb01", "prepared statenebt is null", null));
			return false;
		}

		// After the loop index points at the key's slot, e.g. 3 after two columns.
		int index = 1;
		for (Object val: colValueMap.values()) {
			try {
				if (debug) {
					System.out.println(index + "->" + val);
					st.addInfo(index + "->" + val);
				}
				if (val == null) {
					stmt.setNull(index++, 0);
				}
				else {
					stmt.setObject(index++, val);
				}
			}
			catch (SQLException e) {
				System.err.println(e);
				st.addError(new StatusItem("DbOb3", "SQL-error on adding values to prepared statement for " + saveCase + ": " + getTableName(), index + "->" + val, e));
			}

		}

		try {
			Object primaryKeyValue = getPrimaryKeyColumnValue();
			if (debug) {
				System.out.println(index + "->" + primaryKeyValue);
				st.addInfo(index + "->" + primaryKeyValue);
			}
			// Integer keys go through setInt; any other key, a UUID included, is bound as
			// String.valueOf of it.
			if (primaryKeyValue instanceof Integer) {
				stmt.setInt(index, (Integer) primaryKeyValue);
			}
			else {
				stmt.setObject(index, String.valueOf(primaryKeyValue));
			}
		}
		catch (SQLException e) {
			System.err.println(e);
			st.addError(new StatusItem("DbOb4", "SQL-error on adding primary key value to prepared statement for " + saveCase + ": " + getTableName(), index + "->" + getPrimaryKeyColumnValue(), e));
		}

		// the statement is closed when the save is done, on success and on error
		try (stmt) {
			int affectedRows = stmt.executeUpdate();

			// The generated key is read before the row count is checked, so the id can change even
			// when the save reports failure.
			if (doInsert && useAutoInc()) {
				getAutoIncValue(stmt, st);
			}

			// Exactly one changed row counts as success; an update whose key matches no row gives
			// 0 and returns false.
			if (affectedRows == 1) {
				return true;
			}
			else {
				System.err.println("affectedRows=" + affectedRows);
				st.addError(new StatusItem("DbOb5", "invalid number of affected rows for " + saveCase + ": " + getTableName(), "affected rows=" + affectedRows, null));
				return false;
			}
		}
		catch (SQLException e) {
			System.err.println(e);
			st.addError(new StatusItem("DbOb6", "SQL-error on " + saveCase, index + "->" + getPrimaryKeyColumnValue(), e));
			return false;
		}
	}

	protected boolean useAutoInc() {
		return false;
	}

	protected void getAutoIncValue(Statement statement, Status st) {
		return;
	}
}
