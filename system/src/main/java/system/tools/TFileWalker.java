/*
 * Collects every regular file below a starting directory, with its size and its creation and
 * modification times turned into local date-times. walkTree drives Files.walkFileTree with an
 * anonymous visitor that fills PathMeta records through their private fields. The visitor skips
 * two named system folders and any entry it cannot open. Only an error that aborts the whole walk
 * is logged into the Status.
 */
package system.tools;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;

import system.status.Status;
import system.status.StatusItem;

public class TFileWalker {

	/**
	 * Non-static inner class, so each PathMeta belongs to a TFileWalker instance; its fields are
	 * set only by the visitor in walkTree.
	 */
	public class PathMeta {
		private Path path;
		private long fileSize;
		private FileTime creationTime;
		private FileTime modifyTime;

		public Path getPath() {
			return path;
		}

		public long getFileSize() {
			return fileSize;
		}

		@Override
		public String toString() {
			return path.getFileName().toString();
		}

		/**
		 * Returns null if no creation time was recorded.
		 * @return
		 */
		public LocalDateTime getCreationTime() {
			if (creationTime == null) {
				return null;
			} else {
				return LocalDateTime.ofInstant(creationTime.toInstant(), ZoneId.systemDefault());
			}
		}

		/**
		 * Returns null if no modification time was recorded.
		 * @return
		 */
		public LocalDateTime getModifyTime() {
			if (modifyTime == null) {
				return null;
			} else {
				return LocalDateTime.ofInstant(modifyTime.toInstant(), ZoneId.systemDefault());
			}
		}
	}

	/**
	 * Walks a directory tree starting from path and returns every regular file found.
	 * Unreadable entries and Windows system folders are skipped.
	 */
	public ArrayList<PathMeta> walkTree(Path path, Status st) {
		if (path == null) {
			return null;
		} else {
			if (st == null) {
				// A null Status is replaced by a local one, so errors then stay hidden from the
				// caller.
				st = new Status<>();
			}

			final ArrayList<PathMeta> files = new ArrayList<>();
				try {
					Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
						@Override
						public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
							if (attrs.isRegularFile()) {
								PathMeta fm = new PathMeta();
								fm.path = file;
								fm.fileSize = attrs.size();
								fm.creationTime = attrs.creationTime();
								fm.modifyTime = attrs.lastModifiedTime();
								files.add(fm);
							}
							return FileVisitResult.CONTINUE;
						}
						@Override
						public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
							// A drive's root has no file name.
							String name = dir.getFileName() == null ? "" : dir.getFileName().toString();
							// Names are compared case-sensitively; the prefix test also matches
							// folders that have a suffix after "$RECYCLE.BIN".
							if (name.equals("System Volume Information") || name.startsWith("$RECYCLE.BIN")) {
								return FileVisitResult.SKIP_SUBTREE;
							}
							return FileVisitResult.CONTINUE;
						}
						@Override
						public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
							// For an entry that fails to open, SKIP_SUBTREE acts like CONTINUE:
							// the entry is left out and the walk goes on.
							return FileVisitResult.SKIP_SUBTREE;
						}
					});
				} catch (IOException e) {
					// The files gathered before the failure are still returned.
					st.addError(new StatusItem("error while crawling directory", null, path, e));
				}
				return files;
		}
	}

}
