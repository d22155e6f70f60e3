/*
 * Combines a path text field with a browse button that opens a JavaFX FileChooser for opening or
 * saving, chosen by the Type given to the constructor. The text field is the only place the path
 * lives: setPath writes it, getPath parses it, and both dialogs read it to preset their start
 * folder and then write the picked file back. Title, owner window and extension filters are
 * optional settings read when a dialog opens; a missing title or owner is filled with a default at
 * that point.
 */
package system.ui.controls;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.stage.FileChooser;
import javafx.stage.FileChooser.ExtensionFilter;
import javafx.stage.Window;

import system.global.Global;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TIcons;
import system.tools.TList;
import system.tools.TString;
import system.ui.XButton;

public class PathSelector extends BorderPane {

	public enum Type {
		save,
		open
	}

	private ArrayList<ExtensionFilter> extFilterList;
	private Window owner;
	private String fileChooserTitle;

	private final TextField tfPath = new TextField();

	/**
	 * Konstruktor
	 *
	 * @param type
     */
	public PathSelector(Type type) {

		setCenter(tfPath);

		XButton bChooser = new XButton(TIcons.suche, "Durchsuchen");
		setRight(bChooser);

		// The type is captured here once, so a selector stays an open or a save selector for its
		// whole lifetime.
		bChooser.setOnAction(event -> {
			if (type == Type.save) {
				chooserSave();
			} else if (type == Type.open) {
				chooserOpen();
			}
		});

	}

	/**
	 * Filter mit Name und Endungen erzeugen
	 *
	 * @param name
	 * @param ext
     * @return
     */
	public static ExtensionFilter createExtensionFilter(String name, String... ext) {
		// Copies the patterns into a list for the ExtensionFilter constructor; for example,
		// createExtensionFilter("Bilder", "*.png", "*.jpg") yields one filter carrying both
		// patterns.
		ArrayList<String> extList = new ArrayList<>();
		for (String s : ext) {
			extList.add(s);
		}
		return new ExtensionFilter(name, extList);
	}

	/**
	 * Filter für Bilder
	 * @return
     */
	public static ExtensionFilter createExtensionFilterForImages() {
		return createExtensionFilter("Bilder", "*.png", "*.jpg", "*.jpeg", "*.gif");
	}

	/**
	 * Filter auf Alle Dateien
	 * @return
     */
	public static ExtensionFilter createExtensionFilterForAllFiles() {
		return createExtensionFilter("Alle Dateien", "*.*");
	}

	public void setFileChooserTitle(String fileChooserTite) {
		this.fileChooserTitle = fileChooserTite;
	}

	public void addExtensionFilter(ExtensionFilter... filtersToAdd) {
		// The list is created on first use; filters accumulate over calls, and duplicates are
		// kept.
		if (extFilterList == null) {
			extFilterList = new ArrayList<>();
		}
		for (ExtensionFilter filterToAdd : filtersToAdd) {
			extFilterList.add(filterToAdd);
		}
	}

	public void setOwner(Window owner){
		this.owner = owner;
	}

	/**
	 * Pfad setzen
	 *
	 * @param path
     */
	public void setPath(Path path) {
		if (path == null) {
			tfPath.setText(null);
		} else {
			tfPath.setText(path.toString());
		}
	}

	/**
	 * Pfad auslesen
	 * Wenn der Pfad ungültig ist, wird null generiert und es wird ein Error ins Status gestellt
	 *
	 * @param st
	 * @return
     */
	public Path getPath(Status st) {
		String s = tfPath.getText();
		// Blank text counts as no path and returns null without touching the status.
		if (TString.isEmpty(s)) {
			return null;
		}
		try {
			// Paths.get throws InvalidPathException for text the file system cannot represent,
			// which lands in the catch.
			return Paths.get(s);
		} catch (Exception e) {
			if (st != null) {
				st.addError(new StatusItem("PaSel1", "Ungültiger Pfad", s, e));
			}
			return null;
		}
	}

	private void chooserOpen() {
		FileChooser fileChooser = new FileChooser();

		// --- InitialDir/InitialFileName ---
		Path path = getPath(null);
		if (null != path) {
			// If the field holds a folder, the dialog opens inside it. If it holds a file whose
			// parent folder exists, the dialog opens the parent with the name preselected.
			// Anything else leaves the dialog defaults.
			if (Files.isDirectory(path)) {
				fileChooser.setInitialDirectory(path.toFile());
			} else if (path.getParent() != null && Files.isDirectory(path.getParent())) {
				fileChooser.setInitialDirectory(path.getParent().toFile());
				fileChooser.setInitialFileName(path.getFileName().toString());
			}
		}

		// --- Title ---
		if (TString.isEmpty(fileChooserTitle)) {
			// The default is written back into the field, so later openings reuse it.
			fileChooserTitle = "Datei öffnen";
		}
		fileChooser.setTitle(fileChooserTitle);

		// --- Owner ---
		if (owner == null) {
			// Falls back to the application's main window and keeps it for later openings.
			owner = Global.get().getMainWindow();
		}

		// --- ExtensionFilters ---
		if (TList.isSet(extFilterList)) {
			fileChooser.getExtensionFilters().addAll(extFilterList);
		}

		/**
		 * öffnen
		 */
		File file = fileChooser.showOpenDialog(owner);

		// Null means the dialog was cancelled, and the field keeps its previous text.
		if (file == null) {
			return;
		}

		setPath(file.toPath());

	}

	private void chooserSave() {
		FileChooser fileChooser = new FileChooser();

		// --- InitialDir/InitialFileName ---
		Path path = getPath(null);
		if (null != path) {
			if (Files.isDirectory(path)) {
				fileChooser.setInitialDirectory(path.toFile());
			} else if (path.getParent() != null && Files.isDirectory(path.getParent())) {
				fileChooser.setInitialDirectory(path.getParent().toFile());
				fileChooser.setInitialFileName(path.getFileName().toString());
			}
		}

		// --- Title ---
		if (TString.isEmpty(fileChooserTitle)) {
			fileChooserTitle = "Datei speichern";
		}
		fileChooser.setTitle(fileChooserTitle);

		// --- Owner ---
		if (owner == null) {
			owner = Global.get().getMainWindow();
		}

		/**
		 * speichern
		 */
		File file = fileChooser.showSaveDialog(owner);

		if (file == null) {
			return;
		}

		setPath(file.toPath());
	}
}
