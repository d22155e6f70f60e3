package system.global;

import java.awt.Toolkit;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javafx.scene.image.Image;
import javafx.stage.Window;

import system.db.DbConf;
import system.tools.TC;
import system.tools.TString;

/**
 * global object.
 * Includes settings, but no UI relevant contents
 * A Child of Global needs to be set in the static initializer:
 * <code>Global.init(new Mein());</code>
 * <p>
 * Extensions must extend {@link Global#get} with the extension-class.
 */
public abstract class Global {

    // ######################################################################################
    // # static
    // ######################################################################################

    private static Global INSTANCE;

    /**
     * Sets the global instance. Needs to happen as early as possible.
     * Most preferred in an own static initializer as the 1st instruction:
     * <code>Global.init(new Mein());</code>
     */
    public static Global init(Global global) {
        // A later call replaces the previous instance; all later get() calls return the new one.
        INSTANCE = global;
        return global;
    }

    /**
     * Gets the global instance.
     * <p>
     * Extensions must extend {@link Global} with <code>static &lt;T extends Global&gt; T get() { return super.get(); }</code>
     */
    public static <T extends Global> T get() {
        if (INSTANCE == null) {
            System.err.println("Global-instance missing");
            // Without an instance the JVM stops at once with exit code 0, so callers never see a
            // null result.
            System.exit(0);
        }
        // Unchecked cast: asking for a subtype other than the actual instance's class fails with
        // ClassCastException at the call site.
        return (T) INSTANCE;
    }

    // ######################################################################################
    // # object
    // ######################################################################################

    private final ArrayList<Image> windowIcons = new ArrayList<>();

    private Window mainWindow;

    private String runtimeVersion;

    protected DecimalFormat decimalFormatLocal;

    public abstract String getVersion();

    public final Window getMainWindow() {
        return mainWindow;
    }

    /**
     * set by application on start
     */
    public void setMainWindow(Window mainWindow) {
        this.mainWindow = mainWindow;
    }

    /**
     * True, if the application runs in debug-mode.
     */
    public abstract boolean isDebug();

    public boolean isRelease() {
        return !isDebug();
    }

    /**
     * Path of the log-file.
     */
    public abstract Path getLogFilePath();

    /**
     * To be extended.
     */
    public abstract Path getPrintTempPath(String fileName);

    /**
     * To be extended.
     */
    public abstract Path getPrintDocPath(String fileName);

    /**
     * Path for temporary files.
     */
    public abstract Path getTempPath(String fileName);

    /**
     * This dir is holding all application-templates.
     */
    public abstract Path getTemplatePath(String fileName);

    public abstract String getAppTitle();

    /**
     * To be extended.
     */
    protected abstract String getWindowIconString();

    /**
     * @return icons needed for the different window sizes.
     */
    public ArrayList<Image> getWindowIcons() {
        // Icons are loaded once; if none could be loaded, the empty list makes every later call
        // try again.
        if (windowIcons.isEmpty()) {
            String windowIconString = getWindowIconString();
            // No icon string means no icons, so windows keep the platform default.
            if (TString.isEmpty(windowIconString)) {
                return windowIcons;
            }
            // The icon string is a comma-separated list of classpath resources, resolved relative
            // to the concrete Global subclass; spaces around entries are trimmed.
            String[] split = windowIconString.split(",");
            for (String s : split) {
                try {
                    Image img = new Image(getClass().getResourceAsStream(s.trim()));
                    windowIcons.add(img);
                } catch (NullPointerException e) {
                    System.err.println("Window-Icon not found: " + s.trim());
                }
            }
        }
        return windowIcons;
    }

    /**
     * User's home folder.
     */
    public java.nio.file.Path getUserHomePath() {
        String home = System.getProperty("user.home");
        return Paths.get(home);
    }

    /**
     * Starting point of application as specified by jvm.
     */
    public java.nio.file.Path getWorkingDir() {
        String home = System.getProperty("user.dir");
        return Paths.get(home);
    }

    /**
     * User's 'Desktop' folder on windows and linux.
     */
    public java.nio.file.Path getDesktopPath() {
        String home = System.getProperty("user.home");
        // This builds "Desktop" under the home folder; it does not check whether that folder
        // exists.
        String desktop = home + "/Desktop";
        return Paths.get(desktop);
    }

    /**
     * java.io.tmpdir
     */
    public java.nio.file.Path getSystemTempDir() {
        String tempBase = System.getProperty("java.io.tmpdir");
        return Paths.get(tempBase);
    }

    /**
     * Decimal format of the default locale.
     */
    public DecimalFormat getDecimalFormat() {
        if (decimalFormatLocal == null) {
            // The format is created once from the default locale at first use, so later locale
            // changes do not affect it.
            decimalFormatLocal = (DecimalFormat) DecimalFormat.getInstance();
        }
        return decimalFormatLocal;
    }

    public abstract Class<? extends DbConf> getPropertyDbConf();

    public String getOS() {
        return System.getProperty("os.name");
    }

    public String getJavaVersion() {
        if (runtimeVersion == null) {
            runtimeVersion = System.getProperty("java.version");
        }
        return runtimeVersion;
    }

    public boolean isJava64Bit() {
        String s = System.getProperty("sun.arch.data.model");
        // Only a value of exactly 64 counts as 64-bit; a missing property gives false.
        return TC.toInt(s) == 64;
    }

    /**
     * Liefert den Wert für "Punkte pro Inch"
     */
    public int getDpi() {
        return Toolkit.getDefaultToolkit().getScreenResolution();
    }

    public Path getConfFile() {
        // The configuration file is expected directly in the JVM's working directory.
        return getWorkingDir().resolve("conf.xml");
    }
}
