/*
 * Runs small SQL tasks through a pool connection picked by a DbConf class: deleting rows by uuid,
 * reading one column into a list, and reading a table's next AUTO_INCREMENT value. Each method
 * takes a connection from Dbcp, uses it for one statement and closes it; failures come back as
 * null or an ERROR ConStatus, with details left in the Status.
 */
package system.tools;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.commons.lang.StringEscapeUtils;

import system.db.ConStatus;
import system.db.Conn;
import system.db.DbConf;
import system.db.Dbcp;
import system.sql.CondInList;
import system.status.Status;

public class TDatabase {

	/**
	 * A null uuid deletes nothing and returns a plain ConStatus; otherwise the uuid is wrapped in
	 * a one-element list and handled by deleteByUuidList.
	 */
	public static ConStatus deleteByUuid(Class<? extends DbConf> dbConf, String tableName, UUID uuid, Status st) {
		if (uuid == null) {
			return new ConStatus();
		} else {
			ArrayList<UUID> list = new ArrayList<UUID>();
			list.add(uuid);
			return deleteByUuidList(dbConf, tableName, list, st);
		}
	}

	public static ConStatus deleteByUuidList(Class<? extends DbConf> dbConf, String tableName, ArrayList<UUID> uuidList, Status st) {
		if (TList.isEmpty(uuidList)) {
			return new ConStatus(ConStatus.Status.NO_ACTION);
		} else {
			Conn con = Dbcp.getCon(dbConf, st);
			if (con == null) {
				return new ConStatus(ConStatus.Status.ERROR);
			} else {
				CondInList cond = new CondInList("uuid", uuidList);
				// One statement removes the rows for all listed uuids in the uuid column.
				String sql = "DELETE FROM " + tableName + " WHERE " + cond.toSql();
				ConStatus status = con.exec(sql, st);
				con.close();
				return status;
			}
		}
	}

	public static ArrayList<String> loadStringList(Class<? extends DbConf> db, String sql, String valueColumn, Status st) {
		if (TString.isEmpty(sql)) {
			return null;
		}
		if (db == null) {
			return null;
		}
		Conn con = Dbcp.getCon(db, st);
		if (con == null) {
			return null;
		}
		con.exec(sql, st);
		ArrayList<String> valList = new ArrayList<>();
		while (con.next()) {
			String val = con.resString(valueColumn);
			valList.add(val);
		}
		con.close();
		return valList;
	}

	public static Integer getNextAutoInc(Class<? extends DbConf> db, String table, Status st) {
		// The table name goes through escape, and DATABASE() limits the lookup to the connection's
		// current schema, so a same-named table in another schema is not read.
		String sql = "SELECT AUTO_INCREMENT FROM information_schema.tables WHERE table_name = '"
				+ escape(table) + "' AND table_schema = DATABASE();";
		Conn con = Dbcp.getCon(db, st);
		Integer ret = null;
		if (con == null) {
			return ret;
		} else {
			boolean ok = con.execQuery(sql, st);
			if (!ok) {
				con.close();
				return ret;
			} else {
				if (con.next()) {
					ret = con.resInteger(1);
				}
				con.close();
				return ret;
			}
		}
	}

	public static String escape(String s) {
		if (s == null) {
			return null;
		} else {
			return StringEscapeUtils.escapeSql(s);
		}
	}

}
