package system.paths;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TString;

/**
 * base-objects for unified path-handling in application
 */
public class TPath {

    // --------------------------------------------------------------------------------------
    // --- static --------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------

    private static final HashMap<Enum, TPath> PATH_MAP = new HashMap<>();

    /**
     * Returns the TPath registered for the given ident.
     *
     * @param ident attribute-name of the property
     * @param st    for error-handling
     */
    public static TPath get(Enum ident, Status st) {
        TPath path = PATH_MAP.get(ident);
        // An unregistered ident records an error and returns null, so callers must check the
        // result.
        if (path == null) {
            System.err.println("TPath not initialized: " + ident);
            st.addError(new StatusItem("\"TPath not initialized", ident));
        }
        return path;
    }

    public static Path getPath(Enum ident, Status st) {
        // Each lookup prints the ident and resolved path to standard output.
        System.out.print("" + ident + ":   ");
        TPath tPath = get(ident, st);
        if (tPath == null) {
            return null;
        }
        System.out.println("" + tPath.getPath(st));
        // getPath runs a second time here, so any subclass checks and side effects, such as
        // creating a directory, run twice.
        return tPath.getPath(st);
    }

    /**
     * This method needs to be called in Apps-static-initializer as soon as possible.
     */
    public static void setPath(Enum ident, TPath path) {
        // A later registration for the same ident replaces the earlier one.
        PATH_MAP.put(ident, path);
    }

    // --------------------------------------------------------------------------------------
    // --- object --------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------

    private Path path;

    public TPath() {
    }

    public TPath(Path path) {
        this.path = path;
    }

    /**
     * @param pathString string to be converted into the path; empty strings are ignored
     * @param st         collects validation-messages
     */
    public TPath(String pathString, Status st) {
        setPath(pathString, st);
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public final void setPath(String pathString, Status st) {
        // Empty input leaves the current path as it is, which is null for a new object.
        if (TString.isEmpty(pathString)) {
            return;
        }
        try {
            // An invalid path string records an error and keeps the previous path.
            setPath(Paths.get(pathString));
        } catch (IllegalArgumentException e) {
            st.addError(new StatusItem("illegal path", pathString));
        }
    }

    /**
     * Overwrite to check, if path is correct or to create path from relative server-paths and similar functionality.
     */
    public Path getPath(Status st) {
        // Subclasses call this for the stored path before adding their own checks, so it must stay
        // free of side effects.
        return path;
    }
}
