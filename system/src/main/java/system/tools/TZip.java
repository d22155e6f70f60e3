/*
 * Treats a zip file as an NIO zip file system so that files, streams and strings can be copied
 * into it as entries. open must succeed before any write, because write resolves paths against
 * fileSystem, and close releases the file system. open first closes any earlier file system and
 * can create an empty archive when the file does not exist.
 */
package system.tools;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipOutputStream;

import system.status.Status;
import system.status.StatusItem;

public class TZip {
	private final Path zipFile;
	/**
	 * Null before open and after close.
	 */
	private FileSystem fileSystem;

	// - - - - - - - - - - - -

	public TZip(Path zipFile) {
		this.zipFile = zipFile;
	}

	// - - - - - - - - - - - -

	public FileSystem getFileSystem() {
		return fileSystem;
	}

	public boolean open(boolean createIfNotExisting, Status st) {
		// Reopening releases the previous file system first.
		close(st);

		if (!Files.isRegularFile(zipFile)) {
			if (!createIfNotExisting)
				return false;
			boolean ok = createEmptyZip(zipFile, st);
			if (!ok)
				return false;
		}

		try {
			// The cast selects the Path/ClassLoader overload, and null means only installed
			// providers are searched.
			fileSystem = FileSystems.newFileSystem(zipFile, (ClassLoader) null);
			return true;
		} catch (IOException e) {
			fileSystem = null;
			st.addError(new StatusItem(null, "error opening zip-filesystem", zipFile, e));
			return false;
		}
	}

	public boolean close(Status st) {
		// Returns false when nothing is open, without adding a status entry.
		if (fileSystem == null)
			return false;

		boolean ret = true;
		try {
			fileSystem.close();
		} catch (IOException e) {
			st.addError(new StatusItem(null, "error closing zip-filesystem", zipFile, e));
			ret = false;
		}

		// Reset even when closing fails, so the next open does not try to close it again.
		fileSystem = null;
		return ret;
	}

	public boolean write(Path fileToWrite, Path pathInZip, boolean overwriteIfExisting, Status st) {
		if (fileToWrite == null || pathInZip == null)
			return false;
		try {
			// The path is rebuilt in the zip file system from its string, for example "dir/a.txt".
			// fileSystem must be open here.
			pathInZip = fileSystem.getPath(pathInZip.toString());
			// Without overwrite, an existing entry makes Files.copy throw
			// FileAlreadyExistsException, an IOException that is reported as an error.
			if (overwriteIfExisting)
				Files.copy(fileToWrite, pathInZip, StandardCopyOption.REPLACE_EXISTING);
			else
				Files.copy(fileToWrite, pathInZip);
			return true;
		} catch (IOException e) {
			st.addError(new StatusItem("ZipWr1", "error writing in zip-filesystem", zipFile, e));
			return false;
		}
	}

	public boolean write(InputStream inputStreamToWrite, Path pathInZip, boolean overwriteIfExisting, Status st) {
		if (inputStreamToWrite == null || pathInZip == null)
			return false;
		try {
			pathInZip = fileSystem.getPath(pathInZip.toString());
			if (overwriteIfExisting)
				Files.copy(inputStreamToWrite, pathInZip, StandardCopyOption.REPLACE_EXISTING);
			else
				Files.copy(inputStreamToWrite, pathInZip);
			return true;
		} catch (IOException e) {
			st.addError(new StatusItem("ZipWr2", "error writing in zip-filesystem", zipFile, e));
			return false;
		}
	}

	public boolean write(String stringToWrite, Path pathInZip, boolean overwriteIfExisting, Status st) {
		if (stringToWrite == null || pathInZip == null)
			return false;
		// The string is written as UTF-8 bytes through the stream overload.
		InputStream in = new ByteArrayInputStream(stringToWrite.getBytes(StandardCharsets.UTF_8));
		return write(in, pathInZip, overwriteIfExisting, st);
	}

	// - - - - - - - - - - - -

	/**
	 * creates an empty ZIP-File if the desired ZIP-file was not existing
	 */
	private static boolean createEmptyZip(Path zipFile, Status st) {
		if (zipFile == null)
			return false;

		try {
			// A ZipOutputStream closed without entries leaves a valid empty archive that
			// newFileSystem can open.
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile.toFile()));
			zos.close();
			return true;
		} catch (IOException e) {
			st.addError(new StatusItem(null, "error creating zip-file", zipFile, e));
			return false;
		}
	}
}
