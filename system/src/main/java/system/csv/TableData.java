/*
 * Holds parsed CSV content: an optional header list and a list of row arrays. ImportCSV fills both
 * through the setters, while rows are read by index or as a whole list.
 */
package system.csv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import system.tools.TStringBuilder;

public class TableData {

    protected ArrayList<String> header;
    protected List<String[]> data;

    protected void setHeader(String[] headerArray) {
	// The header is copied into a new modifiable list. An empty file has none and leaves it null.
	header = headerArray == null ? null : new ArrayList<>(Arrays.asList(headerArray));
    }

    protected void setData(List<String[]> data) {
	this.data = data;
    }

    public List<String[]> getRows() {
	return data;
    }

    /**
     * Requires that data has been set; it is null until setData.
     */
    public int getRowCount() {
	return data.size();
    }

    /**
     * Catches both list and array index errors, which are subclasses of IndexOutOfBoundsException.
     * For example, row 5 of a 3-row table or a column past a short row both yield null.
     */
    public String getDataAt(int row, int col) {
	try {
	   return data.get(row)[col];
	} catch (IndexOutOfBoundsException e) {
	    System.err.println("TableData index out of bounds: " + row + "," + col);
	    return null;
	}
    }

    @Override
    public String toString() {
	// Reports only the sizes, not the cell contents, and handles unset header or data.
	TStringBuilder b = new TStringBuilder();
	b.addLn("TableData");
	if (header == null) {
	    b.addLn("header is null");
	} else {
	    b.addLn("header: " + header.size() + " cols");
	}
	if (data == null) {
	    b.addLn("data is null");
	} else {
	    b.addLn("data: " + data.size() + " rows");
	}

	return b.toString();
    }

}
