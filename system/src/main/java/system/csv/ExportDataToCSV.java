package system.csv;

import au.com.bytecode.opencsv.CSVWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.stage.Window;

import system.status.Status;
import system.status.StatusItem;
import system.tools.TList;
import system.tools.TMsg;
import system.tools.TString;

/**
 * Exportiert Textinhalte in eine CSV-Datei Daten können Zeile für Zeile mit
 * add(...) und nextLine() erzeugt werden Als Spaltennamen dient der Parameter
 * col in der Methode add Doppelte Spaltennamen lassen sich trotzdem verwenden
 * zB. Autor, Autor, Autor
 */
public class ExportDataToCSV extends CSVOptions {

    /**
     * Each finished row maps a column name to the list of values for that cell.
     */
    private final ArrayList<HashMap> allRows = new ArrayList<>();
    /**
     * Holds the largest number of values any row has stored under a column. This decides how many
     * header columns the column gets.
     */
    private final HashMap<String, Integer> numEntriesPerColMap = new HashMap<>();
    private HashMap<String, ArrayList<String>> currentRowMap = new HashMap<>();
    /**
     * Holds the first-seen order of column names. A column keeps its position even if it never
     * receives a value.
     */
    private final HashMap<String, Integer> colPosMap = new HashMap<>();
    private Window owner;
    private boolean forceOverwrite = false;

    public ExportDataToCSV() {
	
    }

    public void setOwner(Window owner) {
	this.owner = owner;
    }

    public void setForceOverwrite(boolean forceOverwrite) {
	this.forceOverwrite = forceOverwrite;
    }

    public boolean isEmpty() {
	return allRows.isEmpty();
    }

    /**
     * Fügt einer Zeile Werte hinzu sind in einer / Zelle mehr als ein Wert, wird
     * col im Header mehrfach kopiert zB. Kategorie, Kategorie, Kategorie
     *
     * ignoriert leere Strings und null allerdings wird die Spaltenposition auch
     * ohne Wert gespeichert
     *
     * @param col
     * @param val
     */
    public void add(String col, String val) {
	add(col, val, true);
    }

    /**
     * Fügt einer Zeile Werte hinzu sind in einer / Zelle mehr als ein Wert, wird
     * col im Header mehrfach kopiert zB. Kategorie, Kategorie, Kategorie
     *
     * @param col
     * @param val
     * @param skipEmpty Wert nicht speichern, wenn er leer ist
     */
    public void add(String col, String val, boolean skipEmpty) {
	if (TString.isEmpty(col)) {
	    // Spalte muss angegeben werden
	    return;
	}

	Integer colPos = colPosMap.get(col);
	// The position is taken before the empty check, so column order follows the first add call for
	// each name.
	if (colPos == null) {
	    // Weise der Spalte eine Positionen zu
	    int pos = colPosMap.size();
	    colPosMap.put(col, pos);
	}

	// When a value is skipped, numEntriesPerColMap is not updated. A column whose values are all
	// empty is left out of the header.
	if (skipEmpty && TString.isEmpty(val)) {
	    // leere Strings nicht speichern
	    return;
	}

	if (val == null) {
	    // null als leeren String speichern
	    val = new String();
	}

	ArrayList<String> list = currentRowMap.get(col);	// Zelle
	if (list == null) {
	    list = new ArrayList<>();
	    currentRowMap.put(col, list);
	}

	list.add(val);

	// The maximum is raised only when this row's cell grows past it. Example: rows with 1, 3 and 2
	// authors give a maximum of 3.
	Integer max = numEntriesPerColMap.getOrDefault(col, 0);

	int size = list.size();
	if (size > max) {
	    numEntriesPerColMap.put(col, size);
	}
    }

    public void removeCurrentLine() {
	currentRowMap = new HashMap<>();
	// the counts of the discarded row go too: counted again from the finished rows
	numEntriesPerColMap.clear();
	for (HashMap<String, ArrayList<String>> row : allRows) {
	    row.forEach((col, list) -> numEntriesPerColMap.merge(col, list.size(), Math::max));
	}
    }

    /**
     * Schreibt die aktuelle Zeile in eine Liste und erzeugt eine neue Zeile zum
     * beschreiben
     *
     * @return ob Daten exportiert wurden
     */
    public boolean nextLine() {
	// A row with no stored values is discarded, so calling this twice in a row adds nothing.
	if (currentRowMap.isEmpty()) {
	    // leere Zeilen nicht übernehmen
	    return false;
	} else {
	    allRows.add(currentRowMap);
	    currentRowMap = new HashMap<>();
	    return true;
	}
    }

    private TableData createTableData(Status st) {

	if (allRows.isEmpty()) {
	    st.addError("Keine Daten für CSV-Export verfügbar");
	    return null;
	}

	TableData td = new TableData();
	td.header = new ArrayList<>();
	HashMap<String, Integer> headerColPos = new HashMap<>();
	// HEADER mit Spalten füllen.

	Map<String, Integer> sortedColMap = TList.sortMapByValue(colPosMap);
	ArrayList<String> sortedCols = new ArrayList<>(sortedColMap.keySet());

	// Columns are visited in insertion order. A column with n > 1 values expands to n headers,
	// such as "Autor (1)", "Autor (2)" and "Autor (3)".
	for (String s : sortedCols) {
	    int anzahl = numEntriesPerColMap.getOrDefault(s, 0);
	    if (anzahl <= 0) {
		continue;
	    }

	    // This stores the index of the first header slot for the column. The data loop fills
	    // consecutive slots from there.
	    headerColPos.put(s, td.header.size());
	    if (anzahl <= 1) {
		td.header.add(s);
	    } else {
		// mehr als ein Eintrag pro Zelle, dann nummeriere

		for (int i = 0; i < anzahl; i++) {
		    td.header.add(s + " (" + (i + 1) + ")");
		}
	    }
	}

	td.data = new ArrayList<>();
	for (HashMap<String, ArrayList> zeile : allRows) {
	    // Cells a row has no value for stay null in the array.
	    String[] array = new String[td.header.size()];
	    for (String colName : sortedCols) {		// für eine Zeile
		ArrayList<String> daten = zeile.get(colName);
		if (daten == null) {
		    continue;
		}
		int feldnr = headerColPos.get(colName);	// spaltenposition
		for (String s : daten) {
		    array[feldnr] = s;
		    feldnr++;
		}
	    }
	    td.data.add(array);
	}

	return td;
    }

    /**
     * The result is false if there are no rows, the path is a folder, the user refuses to
     * overwrite, or writing fails.
     */
    public boolean export(Status st) {
	int count = 0;
	TableData td = createTableData(st);
	if (td == null) {
	    return false;
	}

	// PATH
	if (Files.isDirectory(path)) {
	    st.addError("Ziel-Pfad ist ein Ordner");
	    return false;
	}

	// With forceOverwrite set, an existing file is replaced without asking.
	if (!forceOverwrite && Files.isRegularFile(path)) {
	    boolean ok = TMsg.confirm(owner,
		    "Überschreiben bestätigen",
		    "Die Ziel-Datei existiert bereits.\nSoll sie überschrieben werden?",
		    path.toString(),
		    "Überschreiben", "Abbrechen");
	    if (!ok) {
		return false;
	    }
	}

	try {
	    // The default charset is stored back into the field, so it stays in effect for later
	    // calls.
	    if (charset == null) {
		charset = Charset.defaultCharset();
	    }

	    try (BufferedWriter bufferedWriter = Files.newBufferedWriter(path, charset);
		    CSVWriter writer = new CSVWriter(bufferedWriter, separator, quote)) {

		writer.writeNext(td.header.toArray(new String[0]));
		writer.writeAll(td.getRows());
		// This counts finished files, not rows, so the count is at most 1.
		count++;
	    }

	    st.setCount(count);
	    return true;

	} catch (IOException e) {
	    System.err.println(e);
	    st.addError(new StatusItem("CsvEx1", "error while exporting CSV", path, e));
	    return false;
	}

    }
}
