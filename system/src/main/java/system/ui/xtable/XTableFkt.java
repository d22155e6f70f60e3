/*
 * Builds the SELECT for an XTable and loads its result into the table's TableView. getQuery puts
 * together the key column, every column of tableColumnList, the aliased tables, the extra SQL
 * elements, the condition and the default sort. updateData first replaces the view's columns with
 * the visible ones, then runs that query and reads each result row into an ObservableList. Slot 0
 * of that list holds the key, and slot i+1 holds the value of the i-th entry of tableColumnList.
 * Column positions match these slots because both walk tableColumnList in the same order, hidden
 * columns included. Cells turn their values into text through format, which goes by the combo list
 * or the column type.
 */
package system.ui.xtable;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

import system.db.Conn;
import system.db.DbConf;
import system.sql.Column;
import system.sql.SingleCondition;
import system.sql.SqlElement;
import system.sql.SqlQuery;
import system.sql.Table;
import system.status.Status;
import system.tools.TC;
import system.tools.TCal;

/**
 * Abfrage und Laden der Daten einer XTable.
 */
public class XTableFkt
{

    /**
     * SELECT mit dem Primärschlüssel als erster Spalte, dann alle Spalten der Tabelle, den Tabellen
     * mit Kürzel, den LeftJoins, der Bedingung und der Default-Sortierung als ORDER BY.
     */
    public static String getQuery(XTable xTable)
    {
        // The query is always built in the MySQL dialect.
        SqlQuery query = new SqlQuery(DbConf.DbType.MySQL);
        // Rows are read back by column label and not by position, so putting the key first only
        // shapes the SQL text.
        query.add(new Column(xTable.primaryKeyColumn.getColumnNameMitKuerzel()));
        for (XTableColumn col : xTable.tableColumnList)
        {
            query.add(new Column(col.getColumnNameMitKuerzel()));
        }
        // The key of each entry is the table name and the value is its alias, as in
        // Table("pictures", "p").
        for (Map.Entry<String, String> table : xTable.tableList.entrySet())
        {
            query.add(new Table(table.getKey(), table.getValue()));
        }
        // Extra elements such as left joins are added in list order.
        for (SqlElement element : xTable.sqlElements)
        {
            query.addSql(element);
        }
        query.add(new SingleCondition(xTable.bedingung));
        // ORDER BY is added only when a default sort is set; a value of true means ascending. For
        // example, the entry ("name", false) gives "name DESC".
        if (xTable.defaultSortColumn != null)
        {
            query.setOrderBy(xTable.defaultSortColumn.getKey() + (xTable.defaultSortColumn.getValue() ? " ASC" : " DESC"));
        }
        return query.getQuery();
    }

    /**
     * Führt die Abfrage aus und trägt Spalten und Zeilen in die TableView ein. Jede Zeile ist eine
     * ObservableList, deren erster Wert der Schlüssel ist (UUID oder Integer).
     */
    public static boolean updateData(XTable xTable, boolean keepSelection, Status st)
    {
        TableView tableView = xTable.getTableView();
        ArrayList<TableColumn> columns = new ArrayList<>();
        // i counts every column, hidden or not, so the index i+1 still points at column i's slot
        // in the row. For example, with a hidden first column a and a visible second column b, b
        // reads slot 2, after the key at 0 and a at 1.
        for (int i = 0; i < xTable.tableColumnList.size(); i++)
        {
            XTableColumn col = xTable.tableColumnList.get(i);
            if (col.isVisible())
            {
                columns.add(initTableColumn(col, i + 1));
            }
        }
        // setAll replaces the earlier columns, so repeated calls do not stack them.
        tableView.getColumns().setAll(columns);

        Conn con = xTable.getConn(st);
        // Without a connection the method returns false before the items are touched, so the view
        // keeps its old rows under the new columns.
        if (con == null) return false;
        ObservableList<ObservableList<Object>> rows = FXCollections.observableArrayList();
        // When the query fails the loop is skipped, an empty row list is still set, and false is
        // returned.
        boolean ok = con.execQuery(getQuery(xTable));
        while (ok && con.next())
        {
            ObservableList<Object> row = FXCollections.observableArrayList();
            // The key is read by the label of the key column, which is the part of its name after
            // the last dot.
            row.add(toKey(con.resObject(getLabel(xTable.primaryKeyColumn))));
            for (XTableColumn col : xTable.tableColumnList)
            {
                // Every column is read, including hidden ones, so each value keeps its fixed slot.
                row.add(toValue(con.resObject(getLabel(col))));
            }
            rows.add(row);
        }
        // The connection is closed whether or not the query succeeded.
        con.close();
        tableView.setItems(rows);
        return ok;
    }

    private static TableColumn initTableColumn(XTableColumn col, int index)
    {
        TableColumn<ObservableList<Object>, Object> tableColumn = col.getTableColumn();
        // Each cell takes the value in this column's fixed slot of the row list.
        tableColumn.setCellValueFactory(param -> new ReadOnlyObjectWrapper<>(param.getValue().get(index)));
        tableColumn.setCellFactory(column -> new TableCell<ObservableList<Object>, Object>()
        {
            @Override
            protected void updateItem(Object item, boolean empty)
            {
                super.updateItem(item, empty);
                // Empty cells and null values show no text.
                setText(empty || item == null ? null : format(col, item));
            }
        });
        return tableColumn;
    }

    /**
     * Der Wert als Text nach dem Spaltentyp.
     */
    static String format(XTableColumn col, Object value)
    {
        // A combo list takes precedence over the column type.
        if (col.hasComboList()) return col.getComboValue(value);
        XTableColType type = col.getTableColType();
        // Every branch below falls back to String.valueOf when the value is not of the class that
        // the type expects.
        if (type == null) return String.valueOf(value);
        switch (type)
        {
            case date:
                return value instanceof java.time.LocalDate ? TCal.toString((java.time.LocalDate) value) : String.valueOf(value);
            case timestamp:
            case timestampUTCsec:
                // timestamp and timestampUTCsec share one format with true as the last argument,
                // while timestampUTC passes false.
                return value instanceof java.time.LocalDateTime ? TCal.toString((java.time.LocalDateTime) value, false, true) : String.valueOf(value);
            case timestampUTC:
                return value instanceof java.time.LocalDateTime ? TCal.toString((java.time.LocalDateTime) value, false, false) : String.valueOf(value);
            case currency:
                return value instanceof Number ? TC.toStringCurrency((Number) value, "€") : String.valueOf(value);
            case decimalVarLength:
                return value instanceof Number ? TC.toString((Number) value) : String.valueOf(value);
            case fileSize:
                return value instanceof Number ? TC.toStringFileSize(((Number) value).longValue()) : String.valueOf(value);
            case bool:
                return value instanceof Boolean ? TC.toString((Boolean) value, "ja", "nein") : String.valueOf(value);
            default:
                return String.valueOf(value);
        }
    }

    private static String getLabel(XTableColumn col)
    {
        String name = col.getColumnName();
        // lastIndexOf gives -1 when there is no dot, so the whole name is used; "p.name" gives
        // "name".
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static Object toKey(Object key)
    {
        // Numbers become int keys, and anything else is tried as UUID text. A value that does not
        // parse, including null read as the text "null", is returned unchanged.
        if (key instanceof Number) return ((Number) key).intValue();
        try
        {
            return UUID.fromString(String.valueOf(key));
        }
        catch (IllegalArgumentException e)
        {
            return key;
        }
    }

    /**
     * JDBC-Datumswerte als java.time, damit sie richtig sortiert und formatiert werden.
     */
    private static Object toValue(Object value)
    {
        // Timestamp becomes LocalDateTime and Date becomes LocalDate, the types that format
        // handles for timestamp and date columns; other values pass through as they are.
        if (value instanceof Timestamp) return ((Timestamp) value).toLocalDateTime();
        if (value instanceof Date) return ((Date) value).toLocalDate();
        return value;
    }
}
