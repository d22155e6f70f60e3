package system.db;

import java.util.ArrayList;
import java.util.UUID;
import java.util.logging.Level;

import system.logging.Log;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TC;
import system.tools.TList;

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
 *   	protected void getValues(Conn con, Status st) {
 *            // for each table column:
 *   		try {
 *	             ... = con.resString(...);
 *           }
 *           catch (Exception e) {
 *               st.addError(new StatusItem(...));
 *               return;
 *           }
 *   	}
 *
 *   	public void addValues() {
 *           // for each table column:
 *   		add(... , );
 *   	}
 *
 * handle prepared statement for MySql & Firebird
 *
 */
public abstract class DbObjectUuid extends DbObject {

	public UUID uuid;
	public boolean isNew = true;

	public String getUuidString() {
		return TC.toString(uuid);
	}

	@Override
	protected String getPrimaryKeyColumnName() {
		return "uuid";
	}

	@Override
	protected Object getPrimaryKeyColumnValue() {
		return uuid;
	}

	/**
	 * creates new uuid by insert.
	 *
	 * @param dbConf db-configuration
	 * @param st
	 * @return ok; if insert failed uuid is null
	 */
	public boolean save(Class <? extends DbConf> dbConf, Status st) {
		// A null uuid means insert; the new random uuid is bound as the primary key value, last in
		// the column list.
		boolean insert = uuid == null;

		if (insert) {
			uuid = UUID.randomUUID();
		}

		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			return false;
		}

		boolean ok = executeSave(con, insert, st);

		// Reset after a failed insert, so a retry creates a new uuid and inserts again instead of
		// updating.
		if (!ok && insert) {
			uuid = null;
		}

		con.close();
		return ok;
	}

	/**
	 * if db-error: add StatusItem for error and return;
	 *
	 * @param con
	 * @param st
	 */
	abstract protected void getValues(Conn con, Status st);

	protected static <U> U load(Class<? extends DbConf> dbConf, String sql, Class<? extends DbObjectUuid> cla, Status st, Object... params) {
		ArrayList<DbObjectUuid> list = loadList(dbConf, sql, cla, st, params);
		// Returns the first loaded object, or null on no connection or no rows.
		if (TList.isSet(list)) {
			return (U)list.get(0);
		}
		else {
			return null;
		}
	}


	/**
	 * uses getValues(con, st) to fill fields
	 * 
	 * @param sql to fill object fields
	 * @param cla implementing object
	 * @param params values of the parameters (?) in sql
	 * @return List of loaded objects
	 */
	protected static ArrayList loadList(Class <? extends DbConf> dbConf, String sql, Class <? extends DbObjectUuid> cla, Status st, Object... params) {
		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			Log.get().log(Level.SEVERE, "no DB-connection {0}", dbConf);
			return null;
		}
		con.execPrepared(sql, params);

		ArrayList list = new ArrayList();
		while (con.next()) {
			try {
				Object obj = cla.newInstance();
				if (obj instanceof DbObjectUuid) { // dummy: always true; needs only provide getValues()
					DbObjectUuid dbo = (DbObjectUuid) obj;
					dbo.isNew = false;
					// A uuid that is missing or malformed in the row leaves dbo.uuid null, which
					// later makes save() insert.
					dbo.uuid = con.resUUID("uuid");
					dbo.getValues(con, st);
					list.add(obj);
				}
			}
			catch (Exception e) {
				// An exception for one row is logged and recorded, and that row is skipped;
				// loading goes on with the next row.
				Log.get().log(Level.SEVERE, "\"Exception in loadList: {0} {1}", Log.obj(dbConf, e.toString()));
				st.addError(new StatusItem("Dbou1", "database error", sql, e));
			}
		}

		con.close();

		return list;
	}

	/**
	 *
	 * @param dbConf
	 * @param st
	 * @return result of delete if object is new, otherwise false
	 */
	public boolean deleteIfNew(Class <? extends DbConf> dbConf, Status st) {
		// isNew is public and only set to false by loadList, so a saved but never reloaded object
		// still counts as new.
		if (isNew) {
			return delete(dbConf, st);
		}
		return false;
	}

	/**
	 *
	 * @param dbConf
	 * @param st
	 * @return true if object has been deleted or is empty
	 */
	public boolean delete(Class <? extends DbConf> dbConf, Status st) {
		if (uuid == null) {
			return true;
		}

		// The uuid is put directly into the SQL text in quotes, which is only valid because a
		// UUID's string form never contains quotes.
		String sql = "DELETE FROM " + getTableName() + " WHERE uuid='" + uuid + "'";
		Conn con = Dbcp.getCon(dbConf, st);
		if (con == null) {
			return false;
		}
		boolean ok = con.exec(sql, st).isOk();
		con.close();
		return ok;
	}

	/**
	 * @return true if object has not been loaded from db
	 */
	public boolean isNew() {
		return isNew;
	}
}
