package system.paths;

import java.nio.file.Path;

import system.status.Status;
import system.tools.TFiles;

/**
 * additionally checks, if directory exists
 */
public abstract class TDir extends TPath {

    public TDir() {
        super();
    }

    public TDir(Path path) {
        super(path);
    }

    public TDir(String pathString, Status st) {
        super(pathString, st);
    }

    /**
     * If true, the directory will be created to match this Path, if it does not already exist in the file system.
     */
    public boolean createIfNotExisting() {
        return false;
    }

    @Override
    public Path getPath(Status st) {
        // A null base path passes through unchanged without a directory check.
        if (super.getPath(st) == null) {
            return null;
        }
        if (createIfNotExisting()) {
            // With createIfNotExisting, a directory that cannot be confirmed or created makes the
            // result null, with the reason left in st.
            boolean exist = TFiles.existDirectory(super.getPath(st), true, st);
            if (!exist) {
                return null;
            }
        }
        return super.getPath(st);
    }
}
