/*
 * Writes the visible contents of a CustomTable's TableView to a CSV file using opencsv. export
 * checks the path, asks before overwriting an existing file, then writes one or two header rows
 * and one row per table item. addHeader and addData walk the top-level columns into their
 * sub-columns. Cells are turned into text by table.getString. The count of written rows is kept
 * for showFinishDialog, which should therefore be called after export.
 */
package system.csv;

import au.com.bytecode.opencsv.CSVWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;

import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.stage.Window;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TList;
import system.tools.TMsg;
import system.tools.TRun;
import system.ui.customtables.CustomTable;
import system.ui.dialogs.XOptions;

public class ExportTableToCSV extends CSVOptions {

    /**
     * Rows written by the last export; showFinishDialog reports it.
     */
    private int count;
    private Window owner;

    public ExportTableToCSV() {
    }

    public void setOwner(Window owner) {
	this.owner = owner;
    }

    public boolean export(CustomTable<?> table, Status st) {
	count = 0;
	if (table == null || path == null) {
	    st.addError("Tabellendaten oder Zielpfad fehlt");
	    return false;
	}

	if (Files.isDirectory(path)) {
	    st.addError("Ziel-Pfad ist ein Ordner");
	    return false;
	}

	// If the user declines, export returns false without adding an error to the status.
	if (Files.isRegularFile(path)) {
	    boolean ok = TMsg.confirm(owner,
		    "Überschreiben bestätigen",
		    "Die Ziel-Datei existiert bereits.\nSoll sie überschrieben werden?",
		    path.toString(),
		    "Überschreiben", "Abbrechen");
	    if (!ok) {
		return false;
	    }
	}

	TableView<?> tableView = table.getTableView();

	// This check comes after the overwrite question, so a missing TableView ends the export
	// silently and leaves the file untouched.
	if (tableView == null) {
	    return false;
	}

	try {
	    // The fallback is stored in the field, so later exports keep the platform charset.
	    if (charset == null) {
		charset = Charset.defaultCharset();
	    }

	    try (BufferedWriter bufferedWriter = Files.newBufferedWriter(path, charset);
		    CSVWriter writer = new CSVWriter(bufferedWriter, separator, quote);) {

		//**************************************************************
		// Header
		//**************************************************************
		ArrayList<String> line = new ArrayList<>();
		ArrayList<String> header2 = new ArrayList<>();

		// TODO Column Header als Text
		for (TableColumn col : tableView.getColumns()) {
		    addHeader(col, line, header2);
		}

		// Example: a plain column "Name" and a column "Preis" with sub-columns "Netto" and
		// "Brutto" give the row Name;Preis;Preis. The second row is then "";Netto;Brutto.
		writer.writeNext(line.toArray(new String[0]));
		// The second header row is written only when TList.isSet accepts the sub-column list.
		if (TList.isSet(header2)) {
		    writer.writeNext(header2.toArray(new String[0]));
		}

		//**************************************************************
		// Zeilen
		//   TODO Tree Items
		//**************************************************************
		for (Object item : tableView.getItems()) {
		    // One list is reused for every row and cleared first, so each row holds exactly that
		    // item's cells in column order.
		    line.clear();
		    for (TableColumn col : tableView.getColumns()) {
			addData(table, col, item, line);
		    }
		    writer.writeNext(line.toArray(new String[0]));
		    count++;
		}

	    }

	    // The status count comes from the item list size, while the field count is incremented per
	    // written row.
	    st.setCount(tableView.getItems().size());
	    return true;
	} catch (IOException e) {
	    System.err.println(e);
	    st.addError(new StatusItem("CsvEx1", "error while exporting CSV", path, e));
	    return false;
	}
    }

    /**
     * Repeats the parent title once per sub-column so both header rows stay aligned with the data
     * columns. A column without sub-columns adds an empty second-row entry.
     */
    private void addHeader(TableColumn col, ArrayList<String> header1, ArrayList<String> header2) {
	ObservableList<TableColumn> subColumns = col.getColumns();
	if (TList.isSet(subColumns)) {
	    for (TableColumn subCol : subColumns) {
		header1.add(col.getText());
		header2.add(subCol.getText());
	    }
	} else {
	    header1.add(col.getText());
	    header2.add("");
	}
    }

    /**
     * Recurses until it reaches leaf columns, so each leaf adds exactly one cell, in the same
     * left-to-right order as the header.
     */
    private void addData(CustomTable table, TableColumn col, Object item, ArrayList<String> data) {
	ObservableList<TableColumn> subColumns = col.getColumns();

	if (TList.isSet(subColumns)) {
	    for (TableColumn subCol : subColumns) {
		addData(table, subCol, item, data);
	    }
	} else {
	    Object dataObject = col.getCellData(item);

	    String dataString = table.getString(col, dataObject);
	    data.add(dataString);
	}
    }

    /**
     * Does nothing if no path was ever set. Option 2 opens the written file with the system's
     * default application.
     */
    public void showFinishDialog() {
	if(path == null)
	    return;
	
	XOptions opt = new XOptions("Export als CSV-Datei");
	opt.setOwner(owner);
	opt.addOption(1, "OK", null);
	opt.addOption(2, "CSV-Datei\nöffnen", "Die exportierte CSV-Datei wird in der Standard-Tabellenkalkulation geöffnet");
	int selOpt = opt.getOption("Export abgeschlossen\n\n" + path.toString() + "\n\nAnzahl Datensätze: " + count);
	
	if(selOpt == 2)
	    TRun.openFile(path);
    }

}
