/*
 * Reads host, database, user, password and port from config keys under "database." plus the
 * configured alias, e.g. alias "main" takes the host from database.main.host; type and suffix stay
 * with subclasses.
 */
package system.db;

import system.tools.TC;
import system.tools.TConf;

public abstract class DbConfXml extends DbConf {

	/**
	 * @return alias of entry "database." in config-xml
	 */
	abstract protected String getConfName();

	@Override
	protected String getHost() {
		return TConf.get("database." + getConfName() + ".host");
	}

	@Override
	protected String getDbName() {
		return TConf.get("database." + getConfName() + ".db");
	}

	@Override
	protected String getUser() {
		return TConf.get("database." + getConfName() + ".user");
	}

	@Override
	protected String getPassword() {
		return TConf.get("database." + getConfName() + ".pwd");
	}

	@Override
	protected int getPort() {
		return  TC.toInt(TConf.get("database." + getConfName() + ".port"));
	}
}
