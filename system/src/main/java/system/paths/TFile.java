/*
 * A TPath whose getPath can also reject a missing file: a subclass overriding mustExist to return
 * true makes getPath add a "file not existing" error to the Status and return null.
 */
package system.paths;

import java.nio.file.Files;
import java.nio.file.Path;

import system.status.Status;
import system.status.StatusItem;

/**
 * TPath adds some security for files
 */
public class TFile extends TPath {

    public TFile() {
        super();
    }

    public TFile(Path path) {
        super(path);
    }

    public TFile(String pathString, Status st) {
        super(pathString, st);
    }

    /**
     * If true, the file must exist in the file system.
     */
    public boolean mustExist() {
        return false;
    }

    @Override
    public Path getPath(Status st) {
        if (super.getPath(st) == null) {
            return null;
        }
        if (mustExist()) {
            // A directory also fails this check, since isRegularFile is false for it.
            if (!Files.isRegularFile(super.getPath(st))) {
                st.addError(new StatusItem("file not existing", super.getPath(st)));
                return null;
            }
        }
        return super.getPath(st);

    }
}
