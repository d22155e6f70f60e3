/*
 * Abstract table whose subclasses define the columns in initColumns and choose the selection mode
 * in isMultiSelectionAllowed. Items live in one observable list, which is wrapped first by a
 * FilteredList driven by setFilter and then by a SortedList bound to the table's comparator; the
 * table shows that sorted view. Column formatting is installed as cell factories, and some methods
 * also record the callback per column so getString can format a value the same way outside the
 * table. The selection helpers look items up by DbObjectUuid uuid or DbObjectId id, but only among
 * the filtered items.
 */
package system.ui.customtables;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.Predicate;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.collections.transformation.SortedList;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;
import javafx.util.Callback;

import system.db.DbObjectId;
import system.db.DbObjectUuid;
import system.tools.TC;
import system.tools.TCal;
import system.tools.TSize;

// BorderPane hat shortcuts für top, center, left, right und bottom
public abstract class CustomTable<T> extends BorderPane {
    /**
     * Maps a column to the callback that formats its cells. It is filled by setCallback,
     * renderLocalDate and renderLocalDateTime, and read by getCallback and getString; columns
     * without an entry are formatted with String.valueOf.
     */
    private HashMap<TableColumn<T, ?>, Callback<?, String>> callbackMap = new HashMap<>();

    // object passed in by the constructor; set before initColumns() is called so subclasses can use it there
    protected Object constructorObject;

    private final TableView<T> tableView = new TableView<>();
    // ObservableList is a List which has Listeners so when the content of a List
    // changes Listeners (for example the TableView) will be notified
    private final ObservableList<T> data = FXCollections.observableArrayList();
    // FilteredList shows only the items of data that match the predicate and notifies Listeners as well
    private final FilteredList<T> filterList;
    // SortedList is like FilterList but also sorts the Elements
    private final SortedList<T> sortList;

    public CustomTable() {
        this(null);
    }

    /**
     * This class's field initializers (table, data list, callback map, CB_CURRENCY) have already
     * run here, but a subclass's own field initializers have not. initColumns can therefore rely
     * only on state from this class and on constructorObject, which is stored first for that
     * reason.
     */
    public CustomTable(Object constructor) {
        constructorObject = constructor;
        initColumns();
        tableView.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        if (isMultiSelectionAllowed())
            tableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        setCenter(tableView);
        tableView.getStylesheets().add("css/table.css");
        // initColumns has already run at this point, so code in it must not call setFilter, select
        // or getItemsFiltered, which use filterList.
        filterList = new FilteredList<>(data);
        // SortedList is needed as it lets you also sort the filteredList. Otherwise you get an UnsupportedOperationException
        sortList = new SortedList<>(filterList);
        // The binding makes the SortedList follow the columns the user sorts by; with no sort
        // column the comparator is null and the items keep the filtered order.
        sortList.comparatorProperty().bind(tableView.comparatorProperty());
        // load everything from the FilteredList/ SortedList into the TableView
        tableView.setItems(sortList);
    }

    public void setSorting(TableColumn<T, ?> col, boolean asc) {
        // Appends to the sort order, so a second call adds a secondary sort key after the first;
        // the bound comparator then reorders sortList.
        getTableView().getSortOrder().add(col);
        TableColumn.SortType sortType = asc ? TableColumn.SortType.ASCENDING : TableColumn.SortType.DESCENDING;
        col.setSortType(sortType);
    }

    public ObservableList<T> getItems() {
        // Returns the backing list: adding or removing here updates the filtered and sorted views
        // and the table, and it holds all items regardless of the filter.
        return data;
    }

    public ObservableList<T> getItemsFiltered() {
        // Holds only the items that pass the current predicate, in the order of the data list
        // rather than the table's sort order.
        return filterList;
    }

    // todo: is this the correct part to set the title? would it be better to be able to add/ initialize/ getTotal(Label) ?
    public void setTitle(Node node) {
        setTop(node);
    }

    public TableView<T> getTableView() {
        return tableView;
    }

    /**
     * Read once in the constructor, after initColumns; returning true switches the selection model
     * to MULTIPLE.
     */
    public abstract boolean isMultiSelectionAllowed();

    /**
     * Called once from the constructor, before the selection mode is set and before subclass
     * fields are initialized.
     */
    public abstract void initColumns();

    public T getSelectedItem() {
        return tableView.getSelectionModel().getSelectedItem();
    }

    public ObservableList<T> getSelectedItems() {
        return tableView.getSelectionModel().getSelectedItems();
    }

    public ArrayList<T> getSelectedItemsArrayList() {
        // Like the two methods below, returns a snapshot copy, so later changes to the table do
        // not affect the returned list.
        return new ArrayList<>(getSelectedItems());
    }

    public ArrayList<T> getItemsArrayList() {
        return new ArrayList<>(getItems());
    }

    public ArrayList<T> getItemsFilteredArrayList() {
        return new ArrayList<>(getItemsFiltered());
    }

    public UUID getSelectedUuid() {
        // Returns null when nothing is selected or the selected item is not a DbObjectUuid.
        T selItem = getSelectedItem();
        if (selItem instanceof DbObjectUuid) {
            return ((DbObjectUuid) selItem).uuid;
        }
        return null;
    }

    public int getSelectedId() {
        // Returns -1 when nothing is selected or the selected item is not a DbObjectId.
        T selItem = getSelectedItem();
        if (selItem instanceof DbObjectId) {
            return ((DbObjectId) selItem).id;
        }
        return -1;
    }

    public boolean select(T item) {
        // it wouldn't make sense to select an item which isn't in the filtered list
        if (!filterList.contains(item)) return false;
        // contains uses equals, so an equal but different instance also counts as present and gets
        // selected.
        tableView.getSelectionModel().select(item);
        tableView.scrollTo(item);
        return true;
    }

    public boolean select(UUID uuid) {
        // A null uuid clears the selection and returns true; a uuid not found among the filtered
        // items returns false and leaves the selection unchanged.
        if (uuid == null) {
            tableView.getSelectionModel().clearSelection();
            return true;
        }

        // only select from filteredItems as tableView is connected to those items
        for (T item : filterList) {
            if (item instanceof DbObjectUuid) {
                DbObjectUuid i = (DbObjectUuid) item;
                if (uuid.equals(i.uuid)) {
                    return select(item);
                }
            }
        }
        return false;
    }

    public boolean select(Integer id) {
        // A null or non-positive id clears the selection and returns true, so select(0) deselects,
        // and so does passing back the -1 that getSelectedId returns for no selection.
        if (id == null || id <= 0) {
            tableView.getSelectionModel().clearSelection();
            return true;
        }

        // only select from filteredItems as tableView is connected to those items
        for (T item : filterList) {
            if (item instanceof DbObjectId) {
                DbObjectId i = (DbObjectId) item;
                // id is unboxed here and compared by value with the int field.
                if (id == i.id) {
                    return select(item);
                }
            }
        }
        return false;
    }

    /**
     * Widths are given as min, pref, max before scaling; -1 means leave that width unchanged, so
     * large sets nothing and lets the column share the remaining space under the constrained
     * resize policy.
     */
    public enum ColWidth {
        verySmall(50, 50, 50),
        small(80, 80, 80),
        medFlex(70, 125, 150),
        medium(100, 125, 150),
        large(-1, -1, -1),
        decimal(60, 70, 80);

        private final double min, max, pref;

        /**
         * Parameters come in min, pref, max order although the fields are declared min, max, pref;
         * for example, medFlex is min 70, pref 125, max 150.
         */
        private ColWidth(double min, double pref, double max) {
            this.min = min;
            this.max = max;
            this.pref = pref;
        }
    }

    public static void setColWidth(ColWidth colWidth1, TableColumn... cols) {
        setColWidth(colWidth1.min, colWidth1.pref, colWidth1.max, cols);
    }

    // use TableColumn... cols instead of TableColumn<T, ?>... cols so all generic types can get mixed inside.
    public static void setColWidth(double min, double pref, double max, TableColumn... cols) {
        // Each width goes through TSize.scalePx before it is set, and any value of -1 or below
        // skips that width; for example, setColWidth(-1, 200, -1, col) sets only the preferred
        // width.
        for (TableColumn col : cols) {
            if (min > -1)
                col.setMinWidth(TSize.scalePx(min));
            if (pref > -1)
                col.setPrefWidth(TSize.scalePx(pref));
            if (max > -1)
                col.setMaxWidth(TSize.scalePx(max));
        }
    }

    ///////////////////////////////////// FX - CELL FACTORY BASED CALLBACKS ///////////////////////

    @Deprecated
    public void renderZonedDateTime(TableColumn col) {
        // Puts no entry in callbackMap, so getString falls back to String.valueOf for this column.
        col.setCellFactory(column ->
                new TableCell<T, ZonedDateTime>() {
                    @Override
                    protected void updateItem(ZonedDateTime item, boolean empty) {
                        super.updateItem(item, empty);
                        if (item != null && !empty) {
                            setText(TCal.toString(item, false, true));
                        } else {
                            // Clearing the text for empty cells keeps reused cells from showing a
                            // value from an earlier row.
                            setText(null);
                        }
                    }
                });
    }

    @Deprecated
    public void renderBoolean(TableColumn col) {
        // Null values show an empty cell instead of Ja or Nein; like renderZonedDateTime, it
        // registers no callback for getString.
        col.setCellFactory(column ->
                new TableCell<T, Boolean>() {
                    @Override
                    protected void updateItem(Boolean booleanValue, boolean empty) {
                        super.updateItem(booleanValue, empty);
                        if (booleanValue != null && !empty) {
                            if (booleanValue) setText("Ja");
                            else setText("Nein");
                        } else {
                            setText(null);
                        }
                    }
                });
    }

    /**
     * Renders the column's values as date and time
     */

    @Deprecated
    protected void renderLocalDateTime(TableColumn col) {
        // The map entry and the cell text come from the same callback, so getString formats this
        // column's values as the table shows them.
        callbackMap.put(col, CB_LOCALDATETIME);
        col.setCellFactory(
                column -> new TableCell<T, LocalDateTime>() {
                    @Override
                    protected void updateItem(LocalDateTime ldt, boolean empty) {
                        super.updateItem(ldt, empty);

                        if (ldt != null && !empty) {
                            setText(CB_LOCALDATETIME.call(ldt));
                        } else {
                            setText(null);
                        }
                    }
                });
    }

    @Deprecated
    protected void renderLocalDate(TableColumn col) {
        // As in renderLocalDateTime, the same callback feeds both the map entry and the cell text.
        callbackMap.put(col, CB_LOCAL_DATE);
        col.setCellFactory(
                column -> new TableCell<T, LocalDate>() {
                    @Override
                    protected void updateItem(LocalDate item, boolean empty) {
                        super.updateItem(item, empty);

                        if (item != null && !empty) {
                            setText(CB_LOCAL_DATE.call(item));
                        } else {
                            setText(null);
                        }
                    }
                });
    }

    //////////////////////////////// CALLBACKS AS VARIABLES /////////////////////////

    protected void setCallback(Callback callback, TableColumn... cols) {
        // Raw types let columns of any value type share one callback; the callback gets the cell
        // value uncast, so it must accept that column's type.
        for (TableColumn col : cols) {
            // keep the callback so getString can format values of this column outside the table too
            callbackMap.put(col, callback);
            col.setCellFactory(
                    column -> new TableCell<T, Object>() {
                        @Override
                        protected void updateItem(Object item, boolean empty) {
                            super.updateItem(item, empty);

                            if (item != null && !empty) {
                                setText(String.valueOf(callback.call(item)));
                                // Only a TableCallback can supply an alignment; a plain Callback,
                                // or a null alignment, leaves the cell's alignment as it is.
                                if (callback instanceof TableCallback) {
                                    TableCallback tcb = (TableCallback) callback;
                                    Pos align = tcb.getAlignment();
                                    if (align != null)
                                        setAlignment(align);
                                }
                            } else {
                                setText(null);
                            }
                        }
                    });
        }
    }

    @Deprecated
    public void renderCurrency(TableColumn... cols) {
        // Passes 2 as both minDigits and maxDigits, with no suffix.
        renderBigDecimal(2, 2, null, cols);
    }

    // todo: transform renderBigDecimal into a TableCallback
    @Deprecated
    public void renderBigDecimal(int minDigits, int maxDigits, String suffix, TableColumn... cols) {
        // Registers nothing in callbackMap, so getString uses String.valueOf for these columns; a
        // non-null suffix is appended after the formatted number, and the cells are aligned top
        // right.
        for (TableColumn col : cols) {
            col.setCellFactory(
                    column -> new TableCell<T, BigDecimal>() {
                        @Override
                        protected void updateItem(BigDecimal item, boolean empty) {
                            super.updateItem(item, empty);
                            if (item != null && !empty) {
                                StringBuilder b = new StringBuilder(TC.toString(item, minDigits, maxDigits));
                                if (suffix != null)
                                    b.append(suffix);
                                setText(b.toString());
                                setAlignment(Pos.TOP_RIGHT);
                            } else {
                                setText(null);
                            }
                        }
                    });
        }
    }

    ///////////////////////////////// STATIC FINALS ////////////////////////////

    protected static final Callback<Temporal, String> CB_TEMPORAL = temporal -> TCal.toString(temporal);

    /**
     * These static callbacks carry no alignment and are shared by all tables; passed to
     * setCallback, they format both the cells and getString.
     */
    protected static final Callback<LocalDate, String> CB_LOCAL_DATE = (LocalDate localDate) -> TCal.toString(localDate);

    protected static final Callback<LocalDateTime, String> CB_LOCALDATETIME = param -> TCal.toString(param, false, false);

    protected static final Callback<Long, String> CB_FILE_SIZE = TC::toStringFileSize;

    protected static final Callback<BigDecimal, String> CB_PERCENT = (BigDecimal bd) -> TC.toStringPercent(bd, -1);

    /**
     * An instance field rather than static. Because it is a TableCallback whose init sets
     * CENTER_RIGHT, setCallback right-aligns its cells, and it is ready inside initColumns because
     * field initializers run before the constructor body.
     */
    protected TableCallback<BigDecimal, String> CB_CURRENCY = new TableCallback<BigDecimal, String>() {
        @Override
        public void init() {
            alignment = Pos.CENTER_RIGHT;
        }

        @Override
        public String call(BigDecimal bd) {
            return TC.toString(bd, 2);
        }
    };

    //////////////////////////// ALIGNED CALLBACKS AS FUNCTIONS /////////////////////////////

    protected Callback<BigDecimal, String> cbBigdecimal() {
        // A plain Callback, so the cells keep their default alignment; cbBigdecimal1 returns the
        // same formatting as a TableCallback aligned center right.
        Callback<BigDecimal, String> cb = new Callback<BigDecimal, String>() {
            @Override
            public String call(BigDecimal bd) {
                return TC.toString(bd, 2);
            }
        };
        return cb;
    }

    protected Callback<BigDecimal, String> cbBigdecimal1() {
        // Each call creates a new instance with its own alignment field.
        TableCallback<BigDecimal, String> cb = new TableCallback<BigDecimal, String>() {
            @Override
            public void init() {
                alignment = Pos.CENTER_RIGHT;
            }

            @Override
            public String call(BigDecimal bd) {
                return TC.toString(bd, 2);
            }
        };
        return cb;
    }

    protected Callback<LocalDate, String> cbLocalDate() {
        Callback<LocalDate, String> cb = new Callback<LocalDate, String>() {
            @Override
            public String call(LocalDate ld) {
                return TCal.toString(ld);
            }
        };
        return cb;
    }

    //////////////////////////////// HELPERS ////////////////////////////////
    public Callback<?, String> getCallback(TableColumn<T, ?> col) {
        // Returns null for any column that no render method or setCallback has registered.
        return callbackMap.get(col);
    }

    public void setFilter(Predicate<? super T> pred) {
        // A null predicate shows all items; the predicate is applied to the data list, and sorting
        // then works on the matches.
        filterList.setPredicate(pred);
    }

    /**
     * Formats the object with the callback registered for the column,
     * or with String.valueOf if the column has none.
     *
     * @param col Column whose callback is used
     * @param object Object to format
     * @return String of the Object
     */
    public String getString(TableColumn col, Object object) {
        Callback cb = getCallback(col);
        if (cb == null) return String.valueOf(object);
        // The object is passed uncast, so it must match the column's value type, and the
        // callback's result is cast to String.
        return (String) cb.call(object);
    }

    protected Callback<Number, String> getCallbackNumber(int min, int max) {
        // The returned callback captures min and max; for example, getCallbackNumber(0, 2) formats
        // each number with TC.toString(number, 0, 2).
        return (Number number) -> TC.toString(number, min, max);
    }

}
