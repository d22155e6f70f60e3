package system.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;

import system.logging.Log;
import system.status.Status;
import system.status.StatusItem;

/**
 * (parent to client object)
 * to save to db you have to extend classes
 *
 * implements simple section in client class:
 *
 *   	public String getTableName() {
 *   		return "MyTableName";
 *   	}
 *
 *   	protected void getValues(Conn con) {
 *            // for each table column:
 *   		...c = con.resString(...);
 *   	}
 *
 *   	public void addValues() {
 *           // for each table column:
 *   		add(... , c);
 *   	}
 *
 * handle autoinc values and prepared statement for MySql & Firebird
 */

public abstract class DbObjectId extends DbObject {

	protected static enum IdMethod {
		/**
		 * MySql Autoinc
		 */
		autoInc,
		/**
		 * next id from highest existing id (Firebird)
		 */
		selectFirebird;
	}
	public int id;
	private boolean isNew = true;

	@Override
	protected boolean useAutoInc() {
		return getIdMethod() == IdMethod.autoInc;
	}

	public abstract IdMethod getIdMethod();

	@Override
	protected String getPrimaryKeyColumnName() {
		return "id";
	}

	@Override
	protected Object getPrimaryKeyColumnValue() {
		return id;
	}

	public boolean save(Class <? extends DbConf> dbConf, Status st) {
		// Any id of zero or less means insert. With autoInc the id column is still bound, so the
		// database receives the current id, for example 0.
		boolean doInsert = id <= 0;

		if (doInsert && !useAutoInc()) {
			if (getIdMethod() == IdMethod.selectFirebird) {
				id = getIdBySelectFirebird(dbConf, st);
			}
			// getIdBySelectFirebird returns -1 when it has no connection; for an empty table it
			// returns 0 + 1 = 1.
			if (id < 0) {
				System.err.println("cannot retrieve id for insert");
				return false;
			}
		}

		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			return false;
		}

		boolean ok = executeSave(con, doInsert, st);

		// Undo the id chosen for a failed non-autoinc insert, so the next save inserts again.
		if (!ok && !useAutoInc() && doInsert) {
			id = 0;
		}

		con.close();
		return ok;
	}

	private int getIdBySelectFirebird(Class <? extends DbConf> dbConf, Status st) {
		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			return -1;
		}
		// Takes the highest existing id plus one (for example 41 gives 42). This is not atomic:
		// two savers can read the same maximum.
		con.exec("SELECT FIRST 1 id FROM " + getTableName() + " ORDER BY id DESC");
		int idKey = 0;
		if (con.next()) {
			idKey = con.resInt("id");
		}
		con.close();

		return idKey + 1;

	}

	@Override
	protected void getAutoIncValue(Statement stmt, Status st) {
		if (!useAutoInc()) {
			return;
		}
		try {
			ResultSet rs = stmt.getGeneratedKeys();
			if (rs == null || !rs.next()) {

				st.addError(new StatusItem("DbObId1", "can't get generated autoinc-key", "result-set null or empty", null));
				return;
			}
			// Only the first generated key, column 1, is taken as the id.
			id = rs.getInt(1);
		}
		catch (SQLException e) {
			st.addError(new StatusItem("DbObId2", "can't get generated autoinc-key", "error on getting id", e));
		}
	}

	/**
	 * fills fields from the current result row
	 *
	 * @param con
	 */
	abstract protected void getValues(Conn con);

	protected static <U> U load(Class<? extends DbConf> dbConf, String sql, Class<? extends DbObjectId> cla, Status st, Object... params) {
		ArrayList<DbObjectId> list = loadList(dbConf, sql, cla, st, params);
		if (list == null || list.isEmpty()) {
			return null;
		}
		return (U)list.get(0);
	}

	/**
	 * uses getValues(con) to fill fields
	 *
	 * @param params values of the parameters (?) in sql
	 */
	protected static ArrayList loadList(Class <? extends DbConf> dbConf, String sql, Class <? extends DbObjectId> cla, Status st, Object... params) {
		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			Log.get().log(Level.SEVERE, "no DB-connection {0}", dbConf);
			return null;
		}
		// The result of exec is not checked; on failure next() returns false.
		con.execPrepared(sql, params);

		ArrayList list = new ArrayList();
		while (con.next()) {
			try {
				Object obj = cla.newInstance();
				// The class argument is already bounded to DbObjectId, so this check passes for
				// any instance created here.
				if (obj instanceof DbObjectId) { // dummy: always true; needs only provide getValues()
					DbObjectId dbo = (DbObjectId) obj;
					dbo.isNew = false;
					// The id is read before getValues, so subclasses can rely on it while filling
					// their fields.
					dbo.id = con.resInt("id");
					dbo.getValues(con);
					list.add(obj);
				}
			}
			catch (Exception e) {
				Log.get().log(Level.SEVERE, "Exception in loadList: {0} {1}", Log.obj(dbConf, e.toString()));
			}
		}

		con.close();

		return list;
	}

	public boolean delete(Class <? extends DbConf> dbConf, Status st) {
		// An object that was never saved has nothing to delete and counts as success.
		if (id <= 0) {
			return true;
		}

		String sql = "DELETE FROM " + getTableName() + " WHERE id=" + id;
		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			return false;
		}
		boolean ok = con.exec(sql, st).isOk();
		con.close();
		return ok;
	}

	public boolean isNew() {
		return isNew;
	}
}
