/*
 * Builds a command line for an external program and starts it with ProcessBuilder, either directly
 * or wrapped in a "CMD /C" call whose arguments sit between quote marks. Callers add arguments
 * with the addArg overloads, then call run() to start without waiting, or runAndWait() to block,
 * capture stdout and stderr separately and get the exit code. Errors from the constructors,
 * addArg(Path), starting and reading all go into one Status object, and run() starts nothing while
 * that object reports errors.
 */
package system.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.apache.commons.lang.SystemUtils;

import system.status.Status;

/**
 * Methoden, um externe Programme auszufuehren. 
 */
public class TRun {

    /**
     * Set only by run(); stopProcess acts on the last process this instance started.
     */
    private Process process;
    private final String command;
    private final ArrayList<String> argList = new ArrayList<>();
    /**
     * Per-instance quote mark; null means the shared default is used, which getQuoteChar resolves
     * lazily.
     */
    private String quoteChar;
    private static String defaultQuoteChar;

    /**
     * Shared by the constructors, addArg(Path), run() and both reader threads of runAndWait, which
     * can add errors at the same time.
     */
    private final Status status = new Status<>();

    /**
     * Stay null until runAndWait is called, so getOutput and getErrorOutput return null after a
     * plain run().
     */
    private StringBuilder output = null;
    private StringBuilder errorOutput = null;
    private boolean outputInConsole = true;
    /**
     * Only the no-argument constructor sets this; it makes run() append the closing quote and
     * stops toString from quoting the command.
     */
    private boolean useCommandLine = false;

    /**
     * Stores CMD, /C and an opening quote as separate arguments; run() adds the matching closing
     * quote after the user arguments. For example, openFile gives CMD, /C, ", the quoted path, ".
     */
    public TRun() {
        useCommandLine = true;
        command = "CMD";
        addArg("/C");
        addArg("\"");
        useCommandLine = true;
    }

    public TRun(String command) {
        this.command = command;
    }

    /**
     * A null path leaves command null without recording an error; a path that is not a regular
     * file is still stored as an absolute path, but the recorded error keeps run() from starting
     * it.
     */
    public TRun(Path cmd) {
        if (cmd == null) {
            command = null;
            return;
        }
        command = cmd.toAbsolutePath().toString();
        if (!Files.isRegularFile(cmd)) {
            this.status.addError("Datei nicht gefunden: " + cmd);
        }
    }

    public void addArg(File f) {
        // A null File is skipped silently, whereas addArg(Path) records an error for null.
        if (f != null) {
            addArg(f.toPath());
        }
    }

    public void addArg(Path path) {
        if (path == null) {
            status.addError("als Argument uebergebenes File ist null");
            return;
        }
        String pathString = path.toAbsolutePath().toString();
        addArg(pathString, true);
    }

    /**
     *
     * @param s
     * @param quote ist dieses Argument gesetzt, werden Anfuehrungszeichen automatisch
     * hinzugefuegt (nur unter Windows, wo das Programm eine Befehlszeile erhaelt)
     */
    public void addArg(String s, boolean quote) {
        // Null, empty and whitespace-only arguments are dropped, so addArg("  ") adds nothing.
        if (TString.isEmpty(s)) {
            return;
        }
        if (quote) {
            // Quoting happens when the argument is added, so setQuoteChar must be called first.
            // Off Windows the default mark is empty, so quote=true changes nothing.
            s = getQuoteChar() + s + getQuoteChar();
        }
        argList.add(s);
    }

    public void addArg(int i) {
        addArg(String.valueOf(i), false);
    }

    public void addArg(String s) {
        addArg(s, false);
    }

    /**
     * Startet das Programm mit den enthaltenen Argumenten, blockiert das aufrufende
     * Programm NICHT
     *
     * @return
     */
    public Process run() {
        if (status.hasErrors()) {
            return null;
        }

        // A fresh list on each call keeps the command first and leaves argList unchanged, so run()
        // can be called again.
        ArrayList<String> argListForProcessBuilder = new ArrayList<>();
        argListForProcessBuilder.add(command);
        // each argument stays one argument of the process
        argListForProcessBuilder.addAll(argList);
        if (useCommandLine) {
            argListForProcessBuilder.add("\"");
        }
        ProcessBuilder pb = new ProcessBuilder(argListForProcessBuilder);
        try {
            process = pb.start();
            return process;
        } catch (Exception e) {
            System.err.println("Process-Builder-Exception; " + e.getMessage() + "\n" + pb.command());
            status.addError(e.toString());
        }
        return null;
    }

    /**
     * Startet das Programm UND wartet bis es seine Arbeit beendet hat. Das
     * aufrufende Programm wird also BLOCKIERT. Befuellt den Output und
     * Errorstream intern (getrennt)
     *
     * @return
     */
    public int runAndWait() {
        // Here -1 means nothing was started, the same value that an interrupted wait returns.
        Process proc = run();
        if (proc == null) {
            return -1;
        }

        // New builders on each call replace the output of an earlier runAndWait.
        output = new StringBuilder();
        errorOutput = new StringBuilder();

        // Each stream is drained on its own thread, because reading only one while the process
        // writes a lot to the other could fill that pipe and stall the process. Each line is
        // echoed if enabled, stored with a trailing newline and passed to onOutput on the reader
        // thread, not on the calling one.
        Runnable rOutput = new Runnable() {
            @Override
            public void run() {
                try (BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()))) {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        if (outputInConsole) {
                            System.out.println(line);
                        }
                        output.append(line + "\n");
                        TRun.this.onOutput(line);
                    }
                } catch (IOException ioe) {
                    System.err.println(ioe);
                    status.addError(ioe.toString());
                }
            }

        };
        Runnable rError = new Runnable() {
            @Override
            public void run() {
                try (BufferedReader br = new BufferedReader(new InputStreamReader(proc.getErrorStream()))) {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        if (outputInConsole) {
                            System.err.println(line);
                        }
                        errorOutput.append(line + "\n");
                        TRun.this.onErrorOutput(line);
                    }
                } catch (IOException ioe) {
                    System.err.println(ioe);
                    status.addError(ioe.toString());
                }
            }

        };
        Thread tOutput = new Thread(rOutput);
        tOutput.start();
        Thread tError = new Thread(rError);
        tError.start();

        try {
            int exitValue = proc.waitFor();
            // the readers have the output to its end only when they are done
            tOutput.join();
            tError.join();
            return exitValue;
        } catch (InterruptedException e) {
            // On interrupt the process is destroyed and -1 is returned, without joining the reader
            // threads.
            status.addError(e.toString());
            if (proc != null) {
                proc.destroy();
            }
            return -1;
        }
    }

    /**
     * KANN ueberschrieben werden, um outputzeilen im code zu verarbeiten
     *
     * @param line
     */
    protected void onOutput(String line) {
    }

    /**
     * KANN ueberschrieben werden, um error-output-zeilen im code zu verarbeiten
     *
     * @param line
     */
    protected void onErrorOutput(String line) {
    }

    /**
     * The reader threads read this flag, so set it before runAndWait.
     */
    public void setOutputInConsole(boolean outputInConsole) {
        this.outputInConsole = outputInConsole;
    }

    public String getOutput() {
        if (output == null) {
            return null;
        }
        return output.toString();
    }

    public String getErrorOutput() {
        if (errorOutput == null) {
            return null;
        }
        return errorOutput.toString();
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Stoppt den Prozess, falls er gerade laeuft. Gibt nur dann true zurueck, wenn
     * danach eindeutig gestoppt ist
     *
     * @return
     */
    public boolean stopProcess() {
        // Returns false when nothing was started or the process has already ended.
        if (process == null) {
            return false;
        }
        if (!process.isAlive()) {
            return false;
        }
        // destroy() only requests termination, so true comes back only if the check right after
        // finds the process gone.
        process.destroy();
        if (!process.isAlive()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        if (!useCommandLine) {
            b.append(getQuoteChar());
        }
        b.append(command);
        if (!useCommandLine) {
            b.append(getQuoteChar());
        }
        b.append(" ");
        b.append(TList.listToString(argList, " ", false));
        return b.toString();
    }

    public String print() {
        String s = "TRun-Command:\n" + command + "\nArgumente:\n" + TList.listToString(argList, "\n", true) + "\nBefehl:\n" + toString();
        System.out.println(s);
        return s;
    }

    /**
     * Opens the file through CMD /C with its quoted absolute path; true means a process started,
     * not that the file was opened.
     */
    public static boolean openFile(Path path) {
        if (path != null && Files.isRegularFile(path)) {
            TRun r = new TRun();
            r.addArg(path);
            return r.run() != null;
        } else {
            System.err.println("Datei nicht gefunden: " + path);
            return false;
        }
    }

    /**
     * Oeffnet den Explorer in einem Ordner
     *
     * @param path Der OS-Ordnerpfad (muss ein existierender Ordner sein)
     * @return True, wenn er geoeffnet wurde
     */
    public static boolean openFolder(Path path) {
        if (path != null && Files.isDirectory(path)) {
            TRun r = new TRun("explorer.exe");
            // Added with addArg(String), so the path is not quoted.
            r.addArg(path.toAbsolutePath().toString());
            Process p = r.run();
            return (p != null);
        } else {
            System.err.println("Ordner nicht gefunden:\n" + path);
            return false;
        }
    }

    /*
       GETTER/SETTER
     */
    private String getQuoteChar() {
        // A value set with setQuoteChar wins; otherwise the static default is chosen once per JVM
        // from the operating system and cached in both fields.
        if (quoteChar == null) {
            if (defaultQuoteChar == null) {
                if (SystemUtils.IS_OS_WINDOWS) {
                    defaultQuoteChar = "\"";
                } else {
                    // no command line to quote for: each argument is passed as it is
                    defaultQuoteChar = "";
                }
            }
            quoteChar = defaultQuoteChar;
        }
        return quoteChar;
    }

    /**
     * Null makes the next getQuoteChar fall back to the default; arguments already added keep
     * their quotes.
     */
    public void setQuoteChar(String quoteChar) {
        this.quoteChar = quoteChar;
    }
}
