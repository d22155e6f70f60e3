/*
 * Dialog that edits an ExportTableToCSV before the export runs. onInit builds a grid with a
 * save-file selector and a semicolon/comma choice. onOkClicked copies the chosen path and
 * separator into the item, and returns false to keep the dialog open while the path is invalid.
 */
package system.csv;

import java.nio.file.Path;
import java.nio.file.Paths;

import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;

import system.status.Status;
import system.tools.TSize;
import system.ui.controls.PathSelector;
import system.ui.dialogs.BaseStage;
import system.ui.dialogs.EditStage;
import system.ui.dialogs.MsgStatus;
import system.ui.layout.xgrid.XGrid;

public class EsExportCSVOptions extends EditStage<ExportTableToCSV> {

    private final PathSelector pathSelector = new PathSelector(PathSelector.Type.save);
    private final RadioButton rbSemikolon = new RadioButton("Semikolon");
    private final RadioButton rbKomma = new RadioButton("Komma");

    @Override
    protected boolean onOkClicked(ExportTableToCSV csv) {
	Status st = new Status();
	// The path is checked through a Status, so both a null path and reported errors block OK.
	Path path = pathSelector.getPath(st);	// Pfad aus dem Datei-Selektor
	if (path == null || st.hasErrors()) {
	    MsgStatus.msg(this, "Ungültiger Dateipfad", st);
	    return false;
	}
	csv.setPath(path);
	// If neither button were selected the separator would keep its current value; the toggle group
	// below starts with semicolon selected.
	if (rbSemikolon.isSelected()) {
	    csv.setSeparator(';');
	} else if (rbKomma.isSelected()) {
	    csv.setSeparator(',');
	}

	return true;
    }

    @Override
    protected void onInitToolBar(ExportTableToCSV item, ToolBar toolBar) {
	getOkButton().setText("Export starten");
    }

    @Override
    protected BaseStage.StageSize getStageSize() {
	return BaseStage.StageSize.w600_h450;
    }

    @Override
    protected String getWindowTitle() {
	return "Export-Einstellungen";
    }

    @Override
    protected void onInit(ExportTableToCSV item, BorderPane pane) {

	// CSV Optionen
	ToggleGroup groupSeparator = new ToggleGroup();
	rbSemikolon.setToggleGroup(groupSeparator);
	rbKomma.setToggleGroup(groupSeparator);
	// Preselecting semicolon matches the ';' default in CSVOptions.
	rbSemikolon.setSelected(true);

	HBox hbSeparator = new HBox(TSize.spacing.get(), rbSemikolon, rbKomma);

	XGrid grid = new XGrid(2);
	grid.addLabelAndNode("Ziel-Datei", null, pathSelector, true);
	grid.ln();
	grid.addLabelAndNode("Spalten getrennt durch", null, hbSeparator, true);
	grid.ln();
	grid.setDefaultConstraints();

	getBasePane().setCenter(grid.getGridPane());
	// The owner lets the file chooser open modal to this dialog.
	pathSelector.setOwner(this);
	pathSelector.setFileChooserTitle("CSV-Datei exportieren");
	//  TODO Export Ziel-Pfad vorbelegen
	Path initPath = Paths.get("C:/Temp/KasseExport.csv");
	// The selector starts with this fixed path; whatever the user picks replaces it in
	// onOkClicked.
	pathSelector.setPath(initPath);
    }
    
}
