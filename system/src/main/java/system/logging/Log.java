package system.logging;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import system.global.Global;

/**
 * Konfiguriert einen globalen Logger.
 * Im Debug-Modus werden alle Meldungen in die Konsole ausgegeben.
 * Im Release-Modus ist die Konfiguration:
 * error.log     Fehler von stdErr aus dem Betriebsumfeld
 * prjname.log   Alle Meldungen ab Info in den LOGGER
 * <p>
 * Die Root-Handler werden bei der Initialisierung entfernt.
 */
public class Log {

    private static final Level MIN_LEVEL_CONSOLE = Level.FINEST;

    private static final Level MIN_LEVEL_FILE = Level.INFO;

    private static final Logger LOGGER = Logger.getGlobal();

    private static boolean initDone = false;

    public static synchronized void init() {
        // Runs once: set first, so get() during init or a later call does not add handlers again.
        if (initDone) {
            return;
        }
        initDone = true;
        // The logger passes everything; each handler filters by its own minimum level.
        LOGGER.setLevel(Level.ALL);

        // removing the root-handler
        Logger globalLogger = Logger.getLogger("");
        Handler[] handlers = globalLogger.getHandlers();
        for (Handler handler : handlers) {
            globalLogger.removeHandler(handler);
        }

        // Debug and release are exclusive, so exactly one handler set is installed.
        if (Global.get().isDebug()) {
            // handling for the console
            ConsoleHandler consoleHandler = new ConsoleHandler();
            consoleHandler.setFormatter(new LogFormatter(false));
            consoleHandler.setLevel(MIN_LEVEL_CONSOLE);
            LOGGER.addHandler(consoleHandler);
        } else if (Global.get().isRelease()) {
            try {
                // at this position there is no possible (logging)output, except System-exception
                Path errorLog = Global.get().getLogFilePath().getParent().resolve("error.log");
                if (!Files.isRegularFile(errorLog)) {
                    errorLog.toFile().createNewFile();
                }
                // Existing content of error.log is overwritten on every start, and everything
                // written to System.err goes there from now on.
                PrintStream errStream = new PrintStream(new FileOutputStream(errorLog.toFile(), false));
                // set global system-err
                System.setErr(errStream);
                System.err.println("startet");
                // handling for the file
                Path logFilePath = Global.get().getLogFilePath();
                // The log file rotates at about 30000 bytes with a single file, so older entries
                // are dropped once the limit is reached.
                FileHandler fileHandler = new FileHandler(logFilePath.toString(), 30000, 1);
                fileHandler.setFormatter(new LogFormatter(true));
                fileHandler.setLevel(MIN_LEVEL_FILE);
                LOGGER.addHandler(fileHandler);
            } catch (IOException e) {
                // This message goes to the redirected stream if the redirect already happened,
                // otherwise to the console.
                System.err.println("Log-Filehandler exception:\n" + e);
            }
        }
    }

    public static synchronized Logger get() {
        if (!initDone) {
            init();
        }
        return Log.LOGGER;
    }

    /**
     * transfers comma-separated-list into object-array to be used in logger
     */
    public static Object[] obj(Object... objects) {
        // Example: obj(a, b) gives an array for log(level, msg, params), filling {0} and {1}.
        return objects;
    }

}
