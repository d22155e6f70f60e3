/*
 * Global of the tests: version "test", debug on, every file path in the system temp folder, and
 * properties stored through TestDbConf.
 */
package system;

import java.nio.file.Path;

import system.db.DbConf;
import system.db.DbConfXml;
import system.global.Global;

/** Global of the tests: conf.xml of the working directory (the repository's root), folders in the temp folder. */
public class TestGlobal extends Global {

	/**
	 * Reads the "main" entry of conf.xml as MySQL, with no suffix.
	 */
	public static class TestDbConf extends DbConfXml {
		@Override protected String getConfName() { return "main"; }
		@Override public DbType getDBType() { return DbType.MySQL; }
		@Override protected String getSuffix() { return null; }
	}

	public static void init() {
		// Installs a new TestGlobal on each call.
		Global.init(new TestGlobal());
	}

	@Override public String getVersion() { return "test"; }
	@Override public boolean isDebug() { return true; }
	@Override public Path getLogFilePath() { return getTempPath("test.log"); }
	@Override public Path getPrintTempPath(String fileName) { return getTempPath(fileName); }
	@Override public Path getPrintDocPath(String fileName) { return getTempPath(fileName); }
	/**
	 * Log, print, template and temp paths all resolve here, so the log file is test.log in the
	 * system temp folder.
	 */
	@Override public Path getTempPath(String fileName) { return getSystemTempDir().resolve(fileName); }
	@Override public Path getTemplatePath(String fileName) { return getTempPath(fileName); }
	@Override public String getAppTitle() { return "Test"; }
	@Override protected String getWindowIconString() { return null; }
	@Override public Class<? extends DbConf> getPropertyDbConf() { return TestDbConf.class; }
}
