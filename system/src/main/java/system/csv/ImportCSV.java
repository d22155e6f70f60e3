/*
 * Reads a CSV file into a TableData with opencsv. importCSV opens the file with the configured
 * charset, separator and quote, and skips skipRows lines first. It optionally takes the next row
 * as the header, then reads all remaining rows as data. On failure it returns null and records an
 * error in the status.
 */
package system.csv;

import au.com.bytecode.opencsv.CSVParser;
import au.com.bytecode.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import system.status.Status;
import system.status.StatusItem;

/**
 * Liest Zeile für Zeile String-Arrays aus einer CSV-Datei.
 * Gibt die Zeilen mit einem TableData-Objekt zurück
 */
public class ImportCSV extends CSVOptions {

    private boolean firstRowHeader = true;
    private int maxRows;
    private int skipRows;

    public ImportCSV() {
	// Inhalte sollen über Setter gefüllt werden
    }

    public void setMaxRows(int maxRows) {
	this.maxRows = maxRows;
    }

    public void setFirstRowHeader(boolean firstRowHeader) {
	this.firstRowHeader = firstRowHeader;
    }

    public void setSkipRows(int skipRows) {
	this.skipRows = skipRows;
    }

    public TableData importCSV(Status st) {
	// A null status is replaced by a local one, so the error calls below need no null checks.
	if (st == null) {
	    st = new Status();
	}

	// File überprüfen
	if (path == null) {
	    st.addError("File is null");
	    return null;
	}

	// Default-Dateikodierung
	if (charset == null) {
	    charset = Charset.defaultCharset();
	}

	try {
	    // NULL_CHARACTER turns off the escape character. skipRows lines are dropped before the
	    // first row is read.
	    try (BufferedReader bufferedReader = Files.newBufferedReader(path, charset);
		    CSVReader csvReader = new CSVReader(bufferedReader, separator, quote, CSVParser.NULL_CHARACTER, skipRows)) {
		
		TableData td = new TableData();
		if (firstRowHeader) {
		    // readNext consumes the first row after the skipped lines, so readAll below returns
		    // only data rows.
		    td.setHeader(csvReader.readNext());
		}
		
		td.setData(csvReader.readAll());

		return td;
	    }
	} catch (FileNotFoundException e) {
	    System.err.println(e);
	    // Catching FileNotFoundException before IOException gives a missing file its own status
	    // code.
	    st.addError(new StatusItem("CsvImp1", "csv file not found", path, e));
	    return null;
	} catch (IOException e) {
	    System.err.println(e);
	    st.addError(new StatusItem("CsvImp2", "error while importing csv", path, e));
	    return null;
	}

    }

}
