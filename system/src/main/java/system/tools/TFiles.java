package system.tools;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import org.apache.commons.io.FilenameUtils;

import system.status.Status;
import system.status.StatusItem;

public class TFiles {

	/**
	 * Tries to convert a string to a charset. If fails, returns default charset.
	 * @param charsetString
	 * @return
	 */
	@Deprecated
	public static Charset getCharsetByName(String charsetString) {
		Charset charset = null;
		if (TString.isSet(charsetString)) {
			try {
				charset = Charset.forName(charsetString);
			} catch (Exception e) {
				System.err.println("illegal charset: " + charsetString);
			}
		}
		if (charset == null) {
			// Any unset or unknown name falls back to the platform charset rather than failing.
			charset = Charset.defaultCharset();
		}
		return charset;
	}

	/**
	 * Returns the file extension of a given filePath
	 * @param path
	 * @return
	 */
	public static String getFileExtension(String path) {
		if (TString.isEmpty(path)) {
			return null;
		} else {
			Path filePath = Paths.get(path);
			return getFileExtension(filePath);
		}
	}
	public static String getFileExtension(Path path) {
		if (path == null) {
			return null;
		} else {
			// A root path has no file name, so getFileName() returns null and this line throws.
			String filename = path.getFileName().toString();
			// Only the last name element is used, so dots in directory names do not count; "a.b/c"
			// has no extension.
			String extension = FilenameUtils.getExtension(filename);
			return extension;
		}
	}

	public static String getFileBaseName(Path path) {
		if (path == null) {
			return null;
		} else {
			String filename = path.getFileName().toString();
			String baseName = FilenameUtils.getBaseName(filename);
			return baseName;
		}
	}

	/**
	 * Writes a given string into a given file using the given charset (UTF-8 if null).
	 * Returns null if anything fails.
	 */
	public static Path saveStringToFile(Path path, String string, Charset charset, boolean overwriteIfExists, Status st) {
		if (st == null) {
			st = new Status<>();
		}
		// Null input is recorded as an error, never written as an empty file.
		if (string == null || path == null) {
			st.addError("error on writing string to file; input is null");
			return null;
		} else {
			if (charset == null) {
				charset = StandardCharsets.UTF_8;
			}
			try {
				// Without overwriteIfExists an existing file is an error and stays as it is.
				if (!overwriteIfExists) {
					return Files.write(path, string.getBytes(charset), StandardOpenOption.CREATE_NEW);
				}
				return Files.write(path, string.getBytes(charset));
			} catch (IOException e) {
				st.addError(new StatusItem("error on writing string to file", null, path, e));
				return null;
			}
		}
	}

	/*
	 * Replaces characters not allowed in file names with an underscore:
	 * \ / : * ? " < > | and control characters
	 */
	public static String removeIllegalCharacters(String fileName) {
		// Empty input gives null, not an empty string.
		if (TString.isEmpty(fileName)) {
			return null;
		} else {
			int[] illegalChars = { '\"', '<', '>', '|',
					0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
					17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
					31, ':', '*', '?', '\\', '/' };
			// Sorted so binarySearch can be used below; binarySearch needs ascending order.
			Arrays.sort(illegalChars);
			StringBuilder cleanName = new StringBuilder();
			for (int i = 0; i < fileName.length(); i++) {
				int c = fileName.charAt(i);
				// Each illegal char becomes exactly one "_", so the length stays the same, e.g.
				// "a:b?" becomes "a_b_".
				if (Arrays.binarySearch(illegalChars, c) < 0) {
					cleanName.append((char) c);
				} else {
					cleanName.append("_");
				}
			}
			return cleanName.toString();
		}
	}

	/**
	 * Reads a given file as a string. Returns null if anything fails.
	 * @param path
	 * @param charset
	 * @param st
	 * @return
	 */
	public static String readTextFile(Path path, Charset charset, Status st) {
		if (path == null) {
			// st must not be null here and in the methods below; unlike saveStringToFile, they do
			// not create a Status.
			st.addError(new StatusItem("TfRtf0", "path is null", null, null));
			return null;
		} else if (!Files.isRegularFile(path)) {
			st.addError(new StatusItem("TfRtf1", "file does not exist", path, null));
			return null;
		} else {
			if (charset == null) {
				// The platform charset is the fallback here, while saveStringToFile falls back to
				// UTF-8.
				charset = Charset.defaultCharset();
			}
			try {
				byte[] bytes = Files.readAllBytes(path);
				return new String(bytes, charset);
			} catch (Exception e) {
				st.addError(new StatusItem("TfRtf2", "can't read file", path, e));
				return null;
			}
		}
	}

	/**
	 * Deletes a given file
	 * @param path
	 * @return
	 */
	public static boolean delete(Path path, Status st) {
		if (path == null) {
			return false;
		} else {
			try {
				// Throws for a missing file too, so false can also mean it was already gone.
				Files.delete(path);
				return true;
			} catch (IOException e) {
				st.addError(new StatusItem(null, "error deleting file", path, e));
				return false;
			}
		}
	}

	/**
	 * Gets the file size of a given path.
	 * If anything fails, returns -1.
	 * @param p
	 * @return
	 */
	public static long getSize(Path p, Status st) {
		if (p == null) {
			return -1;
		} else {
			try {
				return Files.size(p);
			} catch (IOException e) {
				st.addError(new StatusItem(null, "can't get file size", p, e));
				return -1;
			}
		}
	}

	/**
	 * Moves or re-names a file. Returns null if anything fails.
	 * @param src
	 * @param dest
	 * @param st
	 * @return
	 */
	public static Path move(Path src, Path dest, boolean replaceExisting, Status st) {
		if (src == null || dest == null) {
			return null;
		} else {
			try {
				if (replaceExisting) {
					// Without REPLACE_EXISTING an existing dest makes the move fail and return
					// null.
					return Files.move(src, dest, StandardCopyOption.REPLACE_EXISTING);
				} else {
					return Files.move(src, dest);
				}
			} catch (IOException e) {
				st.addError(new StatusItem(null, "can't move file to " + dest, src, e));
				return null;
			}
		}
	}

	/**
	 * Checks whether dir is a directory, optionally creating it if missing.
	 * @param dir
	 * @param createIfNotExisting
	 * @return
	 */
	public static boolean existDirectory(Path dir, boolean createIfNotExisting, Status st) {
		if (dir == null) {
			return false;
		} else {
			if (Files.isDirectory(dir)) {
				return true;
			} else {
				if (createIfNotExisting) {
					try {
						// Also creates missing parent directories.
						Files.createDirectories(dir);
						return true;
					} catch (Exception e) {
						st.addError(new StatusItem(null, "can't create directory", dir, e));
						return false;
					}
				} else {
					return false;
				}
			}
		}
	}

}
