/*
 * Supplies the program's paths and titles to the shared Global: logs and temporary print files go
 * to the system temp directory, while documents and templates are resolved under the working
 * directory.
 */
package newmod.ebay.ui;

import java.nio.file.Path;

import newmod.ebay.model.EbaySaleMeta;
import system.db.DbConf;
import system.global.Global;

/**
 * The program's global settings; conf.xml is read from the working directory.
 */
public class EbayGlobal extends Global {

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public Path getLogFilePath() {
        // The log file sits in the system temp directory, not in the working directory.
        return getTempPath("ebay.log");
    }

    @Override
    public Path getPrintTempPath(String fileName) {
        return getTempPath(fileName);
    }

    @Override
    public Path getPrintDocPath(String fileName) {
        // Printed documents go to the docs folder under the working directory.
        return getWorkingDir().resolve("docs").resolve(fileName);
    }

    @Override
    public Path getTempPath(String fileName) {
        return getSystemTempDir().resolve(fileName);
    }

    @Override
    public Path getTemplatePath(String fileName) {
        return getWorkingDir().resolve("templates").resolve(fileName);
    }

    @Override
    public String getAppTitle() {
        return "Verkauf";
    }

    @Override
    protected String getWindowIconString() {
        return null;
    }

    @Override
    public Class<? extends DbConf> getPropertyDbConf() {
        // Program properties live in the same database as the sales.
        return EbaySaleMeta.INSTANCE;
    }
}
