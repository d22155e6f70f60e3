/*
 * A search field above a list view narrows the list as the user types. setCollection wraps the
 * items in a FilteredList shown by the list view. Each text change then gives that list a
 * predicate that matches each item's String.valueOf text against the search text with
 * TString.containsMultipart. Up and down keys in the search field move the list selection, and
 * getSelectedOrOnlyItem treats a single remaining match as chosen.
 */
package system.ui.controls;

import java.util.Collection;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;

import system.tools.TFx;
import system.tools.TString;
import system.ui.layout.xgrid.XGrid;

public class XFilterList<T> extends BorderPane {
    private final ListView<T> listView = new ListView<>();
    private FilteredList<T> filteredList;
    private final TextField tfSuche;

    public XFilterList() {
        TFx.setDefaultCss(listView);
        XGrid grid = new XGrid(2);
        tfSuche = grid.addTextField("Suche", null, true);
        grid.setDefaultConstraints();

        setTop(grid.getGridPane());
        setCenter(listView);

        // Runs on every text change and does nothing until setCollection has created the filtered
        // list.
        tfSuche.textProperty().addListener((observable, oldValue, newValue) -> filter());

        // use keypressed to catch everything including arrow-up and -down
        tfSuche.setOnKeyPressed(event -> keyPressed(event));
    }

    public void setCollection(Collection<T> collection) {
        ObservableList<T> list = FXCollections.observableArrayList(collection);
        // A fresh FilteredList starts with no predicate, so it shows every item until the search
        // text next changes.
        filteredList = new FilteredList<>(list);
        listView.setItems(filteredList);
    }

    public ObservableList<T> getItems() {
        // Returns the filtered view, so it holds only the items that currently match; before
        // setCollection it is the list view's own empty list.
        return listView.getItems();
    }

    private void filter() {
        if (filteredList == null) return;
        String searchString = tfSuche.getText();
        // searchString is read once here and captured, so the predicate stays fixed until the next
        // text change; an empty search text matches every item.
        filteredList.setPredicate(item -> {
            if (TString.isEmpty(searchString)) return true;
            String itemString = String.valueOf(item);
            return TString.containsMultipart(itemString, searchString);
        });
    }

    public T getSelectedItem() {
        return listView.getSelectionModel().getSelectedItem();
    }

    public T getSelectedOrOnlyItem() {
        T item = getSelectedItem();
        if (item == null) {
            // Counts only the visible items. For example, when the search narrows the list to one
            // entry, that entry is selected in the list view as a side effect and then returned.
            int count = listView.getItems().size();
            // user hasn't selected anything but only 1 item is in the list so assume that one
            if (count == 1)
                listView.getSelectionModel().select(0);
        }
        return getSelectedItem();
    }

    public ListView<T> getListView() {
        return listView;
    }

    public void requestFocus() {
        tfSuche.requestFocus();
    }

    private void keyPressed(KeyEvent event) {
        KeyCode code = event.getCode();
        // forward up and down keys to the list so the selection can be moved from the search field
        if (code == KeyCode.UP || code == KeyCode.DOWN)
            listView.fireEvent(event);
    }
}
