/*
 * Base for database settings that subclasses supply: host, port, database name, credentials, type
 * and URL suffix. From the type it derives the JDBC driver class, the connection URL and
 * statements to run after connecting; a type other than MySQL or Firebird gives null for each.
 */
package system.db;

import java.util.ArrayList;

import system.tools.TString;

/**
 * abstract base for implementation in client-project
 * needs at least:
 *
 *   protected String getDbName();
 *   protected String getHost();
 *   protected int getPort();
 *   protected String getUser();
 *   protected String getPassword();
 *   public DbType getDBType();
 *   protected String getSuffix();
 */

public abstract class DbConf {

	static public enum DbType {
		Firebird,
		MySQL
	}

	protected abstract String getHost();

	protected abstract int getPort();

	protected abstract String getDbName();

	protected abstract String getUser();

	protected abstract String getPassword();

	public abstract DbType getDBType();

	protected abstract String getSuffix();

	/**
	 * MySQL gets one statement that sets the character set to utf8mb4; Firebird gets null, not an
	 * empty list.
	 */
	protected ArrayList<String> getInitSql() {
		if (getDBType() == DbType.MySQL) {
			ArrayList<String> list = new ArrayList<>();
			list.add("SET NAMES 'utf8mb4'");
			return list;
		}
		return null;
	}

	protected String getDriver() {
		if (getDBType() == DbType.MySQL) {
			return "com.mysql.jdbc.Driver";
		}
		else if (getDBType() == DbType.Firebird) {
			return "org.firebirdsql.jdbc.FBDriver";
		}
		return null;
	}

	final protected String getUrl() {
		if (getDBType() == DbType.MySQL) {
			StringBuilder b = new StringBuilder();
			b.append("jdbc:mysql://"); // Standard-URL-Start für MySQL
			b.append(getHost());
			b.append(":");
			b.append(getPort());

			String dbName = getDbName();
			if (TString.isSet(dbName)) {
				b.append("/");
				b.append(getDbName());
			}
			String suffix = getSuffix();
			if (TString.isSet(suffix)) {
				b.append(suffix);
			}

			return b.toString();
		}
		else if (getDBType() == DbType.Firebird) {
			StringBuilder b = new StringBuilder();
			b.append("jdbc:firebirdsql:");
			b.append(getHost());
			b.append(":");
			b.append(getDbName());
			String suffix = getSuffix();
			if (TString.isSet(suffix)) {
				b.append(suffix);
			}

			return b.toString();
		}
		return null;
	}
}
