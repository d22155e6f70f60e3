/*
 * Lazily loads the XML file named by Global.getConfFile into a shared static XMLConfiguration and
 * serves string values from it. The first call to get or getConfig runs init and caches its
 * outcome in configOk, so a missing or broken file is reported once and later calls return null
 * without retrying.
 */
package system.tools;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.configuration2.XMLConfiguration;
import org.apache.commons.configuration2.builder.fluent.Configurations;
import org.apache.commons.configuration2.ex.ConfigurationException;

import system.global.Global;

public class TConf {
    /**
     * Null means loading was not tried yet; false means it failed.
     */
    private static Boolean configOk;
    private static XMLConfiguration config;
    
    private static boolean init() {
        Global global = Global.get();
        Path confFile = global.getConfFile();
        if (confFile==null) {
            System.err.println("no conf.xml-file defined");
            return false;
        } else if (!Files.isRegularFile(confFile)) {
            System.err.println("conf.xml-file missing: "+confFile);
            return false;
        }
        Configurations configs = new Configurations();
        try {
            config = configs.xml(confFile.toFile());
            return true;
        } catch (ConfigurationException e) {
            System.err.println(e);
            return false;
        }
    }
    
    public static String get(String key) {
        if (configOk==null) {
            configOk = init();
        }
        if (configOk) {
            return config.getString(key);
        }
        return null;
    }
    
    public static XMLConfiguration getConfig() {
        if (configOk==null) {
            configOk = init();
        }
        // Null when loading failed.
        return config;
    }
}
