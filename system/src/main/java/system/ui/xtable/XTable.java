/*
 * Shows the result of a configurable database query as a table, with a status bar holding a
 * refresh button and a row count. Callers first register table names with aliases, the hidden
 * primary-key column, the visible columns, an optional condition, SQL elements and a default sort.
 * update() then checks that setup and lets XTableFkt reload the rows. The first cell of each row
 * is read as its primary key, which the selection, select and delete helpers rely on. The user's
 * sort order is restored after each reload.
 */
package system.ui.xtable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;

import system.db.ConStatus;
import system.db.Conn;
import system.db.DbConf;
import system.db.Dbcp;
import system.sql.SqlElement;
import system.status.Status;
import system.tools.TColor;
import system.tools.TDatabase;
import system.tools.TIcons;
import system.tools.TList;
import system.tools.TMsg;
import system.tools.TSize;
import system.tools.TString;
import system.tools.TStyle;
import system.ui.XButton;
import system.ui.XLabel;

/**
 * In XTable kann eine Datenbankabfrage definiert werden.
 * Es können Spalten, sowie die dazu gehörenden Tabellennamen und Alias definiert werden.
 * Bei "SetPrimryKeyColumn(...)" darf der Spaltenname nicht mit aufgenommen werden.
 */
public class XTable extends BorderPane
{
    // settings
    private boolean initCheckOk = false;
    private final String ident;
    private final TableView tableView;

    // status bar
    private final HBox statusBar;
    private final Label lStatus;

    private final Class<? extends DbConf> dbConf;
    /**
     * The connection config of getConn and the delete methods; dbConf unless set otherwise.
     */
    private Class<? extends DbConf> dbConfCustomize;

    // query
    protected String bedingung;
    protected system.ui.xtable.XTableColumn primaryKeyColumn; // this column is always invisible!
    protected Map.Entry<String, Boolean> defaultSortColumn;
    /**
     * Copy of the sort order taken just before a reload, so update() can put the user's sorting
     * back afterwards. After update() it holds the table view's live sort-order list.
     */
    private ObservableList sortList;

    // sql elements
    protected final ArrayList<SqlElement> sqlElements = new ArrayList<>();

    // columns
    protected final LinkedHashMap<String, String> tableList = new LinkedHashMap<>();
    protected ArrayList<system.ui.xtable.XTableColumn> tableColumnList = new ArrayList<>();
    private HashMap<String, XTableColumnConfig> configMap;

    
    
// *********************************************************************
// ********************INIT*********************************************
// *********************************************************************
    
    public void addTableName(String tableName, String kuerzel)
    {
        // Insertion order is kept, so the first table added is the one
        // deleteSelectedByUuidSilent() deletes from. Adding the same name again replaces its alias
        // but keeps its place.
        tableList.put(tableName, kuerzel);
    }

    public void setDefaultSortColumn(String columnName, boolean asc)
    {
        // Applied only when the table has no sort order of its own at update time. The name is
        // later matched case-insensitively against the column names.
        defaultSortColumn = new AbstractMap.SimpleEntry<>(columnName, asc);
    }

    // Primary key
    public void setPrimaryKeyColumn(String colName)
    {
        // The key column is kept apart from tableColumnList, so getColumn() never returns it.
        primaryKeyColumn = new XTableColumn();
        primaryKeyColumn.setName(colName);
        primaryKeyColumn.setVisible(false);
        primaryKeyColumn.setVisibleName(colName);
        primaryKeyColumn.setColumnName(colName);
    }

    // Columns
    public XTableColumn addColumn(String colName, String visibleName, XTableColType tableColType)
    {
        return addColumn(colName, visibleName, true, tableColType);
    }

    public XTableColumn addColumn(String colName, String visibleName, boolean visible, XTableColType tableColType)
    {
        XTableColumn col = new XTableColumn();
        col.setColumnName(colName);
        col.setVisibleName(visibleName);
        if (configMap != null) col.columnConfig = configMap.get(colName);
        col.setTableColType(tableColType);
        col.setVisible(visible);

        // Column names are not checked for duplicates; getColumn() returns the first one added.
        tableColumnList.add(col);
        return col;

    }

    public TableView getTableView()
    {
        return tableView;
    }

    // config connection
    public void setXConConfig(Class<? extends DbConf> xConConfig)
    {
        this.dbConfCustomize = xConConfig;
    }

    public XTable(String ident, Class<? extends DbConf> dbConf)
    {
        this.ident = ident;
        this.dbConf = dbConf;
        this.dbConfCustomize = dbConf;

        tableView = new TableView();
        tableView.getStylesheets().add("css/table.css");

        tableView.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        // Multiple selection is what lets getSelectedUuidList() and getSelectedIdList() return
        // more than one key.
        tableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

        lStatus = new XLabel();
        Button bAktualisieren = new XButton(TIcons.refresh, "Tabelle aktualisieren",
                TStyle.getDefaultIconStyle()
                        .setIconSize(TSize.iconSmall)
                        .setForegroundColor(TColor.grey), null);

        // This one Status object is created once and passed to every refresh triggered by the
        // button.
        Status st = new Status();

        bAktualisieren.setOnAction(event -> update(st));

        statusBar = new HBox(TSize.scalePx(20), bAktualisieren, lStatus);


        setCenter(tableView);
        setBottom(statusBar);

    }
    
    
    
    
// ****************************************************************************
// *********************UPDATE & INIT******************************************
// ****************************************************************************
    
    public void setBedingung(String bedingung)
    {
        this.bedingung = bedingung;
    }

    /**
     * Erstellt die Abfrage und trägt alle Daten ein.
     */
    public void update(Status st)
    {
        // If table names, a primary key or any column is missing, nothing is loaded and the errors
        // go into st.
        if (!initCheck(st)) return;

        // Taken before the reload so the user's sorting can be re-applied to the freshly loaded
        // rows. On the first update it is empty, and the default sort is used instead.
        boolean sortOrderExists = saveCurrentSortOrder();

        XTableFkt.updateData(this, false, st); // neuladen der Tabelle

        // Sortierung hinzufügen
        if (sortOrderExists) // falls die Tabelle schon sortiert wurde
        {
            tableView.getSortOrder().addAll(sortList);
        }
        else // beim erstmaligen update wird die default-Sortierung vorgenommen
        {
            sortByDefaultOrder();
        }

        // Anzahl der Zeile ermitteln und setzen
        sortList = tableView.getSortOrder();
        // Counts all items in the view; for example, 42 loaded rows gives the text "42 Einträge".
        int count = tableView.getItems().size();
        lStatus.setText(count + " Einträge");
    }

    private boolean initCheck(Status st)
    {
        if (!initCheckOk)
        {
            // Den TableName sicherstellen
            if (tableList.isEmpty())
            {
                // All three checks run before deciding, so st can receive up to three errors in
                // one call.
                st.addError("table-name(s) not defined");
            }

            // Den Primärkey definieren
            if (primaryKeyColumn == null)
            {
                st.addError("primary key column undefined");
            }

            // Spalten sicherstellen
            if (tableColumnList.isEmpty())
            {
                st.addError("no columns defined");
            }

            // The check succeeds only once and is never run again, so later changes to the
            // settings are not checked. Errors already in st from elsewhere do not count.
            initCheckOk = !tableList.isEmpty() && primaryKeyColumn != null && !tableColumnList.isEmpty();
        }

        return initCheckOk;
    }

    public void printColumns()
    {
        for (system.ui.xtable.XTableColumn col : tableColumnList)
        {
            System.out.println(col.toStringDebug());
        }
    }

    /**
     * Diese Methode ist nur für einspaltige UUID vorgesehen! Bitte prüfen Sie
     * die Col_Index!
     */
    public ArrayList<UUID> getSelectedUuidList()
    {
        // Keys follow the order of the selection model's selected items. An empty selection gives
        // an empty list, never null.
        return getUuidList(tableView.getSelectionModel().getSelectedItems());
    }

    /**
     * Diese Methode ist nur für einspaltige UUID vorgesehen! Bitte prüfen Sie
     * die Col_Index!
     */
    public ArrayList<UUID> getAllUuidList()
    {
        return getUuidList(tableView.getItems());
    }

    /**
     * Reads the first cell of each row and parses its string form, so a cell may hold either a
     * UUID or its text. Rows that are not lists are skipped. A cell whose text is not a UUID makes
     * UUID.fromString throw IllegalArgumentException, and a null cell throws NullPointerException.
     */
    private ArrayList<UUID> getUuidList(ObservableList list)
    {
        ArrayList<UUID> retList = new ArrayList<>();

        if (list == null || list.isEmpty()) return retList;

        for (Object selRow : list)
        {
            if (selRow instanceof ObservableList<?>)
            {
                ObservableList<Object> row = (ObservableList<Object>) selRow;
                Object primaryKey = row.get(0);
                UUID uuid = UUID.fromString(primaryKey.toString());

                retList.add(uuid);
            }
        }

        return retList;
    }

    /**
     * Unlike getUuidList(), this casts the first cell instead of parsing it, so the cell must
     * already hold a UUID object; a string key throws ClassCastException. Returns null when
     * nothing is selected or the row is not a list.
     */
    public UUID getSelectedUuid()
    {
        Object sel = tableView.getSelectionModel().getSelectedItem();

        if (sel == null) return null;

        if (sel instanceof ObservableList<?>)
        {
            ObservableList<Object> row = (ObservableList<Object>) sel;
            Object primaryKey = row.get(0);

            return (UUID) primaryKey;
        }
        else
        {
            return null;
        }
    }

    /**
     * Diese Methode ist nur für einspaltige IDs vorgesehen! Bitte prüfen Sie
     * die Col_Index!
     */
    public ArrayList<Integer> getSelectedIdList()
    {
        // The first cell of each selected row must be an Integer; other types throw
        // ClassCastException, and a null cell is added as null.
        ArrayList<Integer> retList = new ArrayList<>();
        ObservableList list = tableView.getSelectionModel().getSelectedItems();

        if (list == null || list.isEmpty()) return retList;

        for (Object selRow : list)
        {
            if (selRow instanceof ObservableList<?>)
            {
                ObservableList<Object> row = (ObservableList<Object>) selRow;
                Object primaryKey = row.get(0);

                retList.add((Integer) primaryKey);
            }
        }

        return retList;
    }

    /**
     * Returns -1 as the "no id" value when nothing is selected or the row is not a list. A null
     * first cell throws NullPointerException on unboxing.
     */
    public int getSelectedId()
    {
        Object sel = tableView.getSelectionModel().getSelectedItem();

        if (sel == null) return -1;

        if (sel instanceof ObservableList<?>)
        {
            ObservableList<Object> row = (ObservableList<Object>) sel;
            Object primaryKey = row.get(0);

            return (Integer) primaryKey;
        }
        else
        {
            return -1;
        }
    }

    /**
     * Uses the customizable configuration, so setXConConfig() also redirects any subclass that
     * queries through this method.
     */
    protected Conn getConn(Status st)
    {
        return Dbcp.getCon(dbConfCustomize, st);
    }

    
    
// ******************************************************************
// **********************GET & SET***********************************
// ******************************************************************

    // löscht ohne Bestätigung durch den User
    public ConStatus deleteSelectedByUuidSilent(Status st)
    {
        ArrayList<UUID> uuidList = getSelectedUuidList();
        // Takes the first key of the insertion-ordered tableList. After addTableName("person",
        // "p") and addTableName("address", "a"), rows are deleted from person. With no table
        // registered, next() throws NoSuchElementException. The view is not refreshed here.
        String firstTableName = tableList.entrySet().iterator().next().getKey();
        
        return TDatabase.deleteByUuidList(dbConfCustomize, firstTableName, uuidList, st);
    }

    // löscht mit Bestätigung durch den User
    public ConStatus deleteSelectedByUuid(Status st)
    {
        ArrayList<UUID> uuidList = getSelectedUuidList();

        if (TList.isEmpty(uuidList))
        {
            TMsg.error(null, "Löschen", "Kein Eintrag zum Löschen ausgewählt.",
                    null);
            return new ConStatus(ConStatus.Status.NO_ACTION);
        }

        boolean del = TMsg.confirmDelete(null, "Wirklich löschen?", uuidList.size()
                + " Einträge ausgewählt");

        // Declining also yields NO_ACTION, so the status alone does not tell this case apart from
        // an empty selection.
        if (!del) return new ConStatus(ConStatus.Status.NO_ACTION);


        ConStatus status = deleteSelectedByUuidSilent(st);

        if (status.hasError())
        {
            TMsg.error(null, "Löschen", "Daten konnten nicht gelöscht werden",
                    status.getError());
        }
        else
        {
            // Only a successful delete reloads the rows, which also refreshes the count in the
            // status bar.
            update(st);
        }

        return status;
    }

    // gib die Spalte zurück
    public system.ui.xtable.XTableColumn getColumn(String colName)
    {
        // Matching ignores case, so "name" finds a column added as "NAME". The first match wins,
        // and null or empty input gives null.
        if (TString.isEmpty(colName)) return null;

        for (system.ui.xtable.XTableColumn col : tableColumnList)
        {
            if (col.getColumnName().equalsIgnoreCase(colName))
            {
                return col;
            }
        }
        return null;
    }

    /**
     * Arbeitet mit sortList
     *
     * @return ob es eine gespeicherte Sortierung gibt
     */
    private boolean saveCurrentSortOrder()
    {
        ObservableList sort = tableView.getSortOrder();
        // A copy rather than the live getSortOrder() list, so later changes to the view's sort
        // order do not alter what update() re-applies.
        sortList = FXCollections.observableArrayList(sort);

        // sortList is never null after the copy, so the result only says whether any column was
        // sorted.
        return sortList != null && !sortList.isEmpty();
    }

    /**
     * Sortiert die Tabelle nach den Vorgaben
     *
     */
    public void sortByDefaultOrder()
    {
        if (defaultSortColumn == null) return;

        // The default column is appended to any sort order already present. A name that matches no
        // column leaves the order unchanged.
        ObservableList sort = tableView.getSortOrder();

        system.ui.xtable.XTableColumn col = getColumn(defaultSortColumn.getKey());

        if (col != null)
        {
            boolean asc = defaultSortColumn.getValue();

            TableColumn.SortType sortType = asc ? TableColumn.SortType.ASCENDING : TableColumn.SortType.DESCENDING;

            col.getTableColumn().setSortType(sortType);
            sort.add(col.getTableColumn());
        }
    }

    /**
     * Drucke die Abfrage
     * @return die Abfrage
     */
    public String printQuery()
    {
        String query = XTableFkt.getQuery(this);
        System.out.println(query);
        return query;
    }


    // Ein Sql-Element hinzufügen
    public void add(SqlElement base)
    {
        sqlElements.add(base);
    }



    // sucht in PrimaryKey uuid der Rows und wählt die Row aus, wenn Sie die uuid enthält
    public boolean select(UUID uuid)
    {
        // Alle Rows durchgehen
        for (Object rowObj : tableView.getItems())
        {
            // Falls die Row eine ObservableList ist
            if (rowObj instanceof ObservableList)
            {
                ObservableList row = (ObservableList) rowObj;
                // Only rows whose first cell is a UUID object can match; keys held as strings are
                // passed over, unlike in getUuidList().
                Object rowFirstObj = row.get(0);

                // Falls der Primary-Key vom Wert her ein UUID ist
                if (rowFirstObj instanceof UUID)
                {
                    UUID uuidRow = (UUID) rowFirstObj;

                    // Wenn es die gesuchte UUid ist
                    if (uuidRow.equals(uuid))
                    {
                        // The first matching row is selected and scrolled into view; rows after it
                        // are not checked.
                        tableView.getSelectionModel().select(rowObj);
                        tableView.scrollTo(rowObj);
                        return true;
                    }
                }
            }
        }
        // False when no row carries the uuid, which includes an empty table or a null uuid.
        return false;
    }
    

}
