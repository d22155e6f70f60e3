/*
 * Shows items in a ControlsFX CheckListView and remembers, for each item, the checked state it was
 * added with. Callers can then ask which items are checked and which have changed. Optional "Alle"
 * and "Keine" buttons check or uncheck every item.
 */
package system.ui.controls;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.control.ToolBar;
import javafx.scene.layout.BorderPane;

import org.controlsfx.control.CheckListView;

import system.tools.TFx;
import system.tools.TIcons;
import system.ui.XButton;

public class XCheckList<T> extends BorderPane {

	private final CheckListView<T> list = new CheckListView<>();
	/**
	 * Insertion-ordered map from each item to the checked state passed to add; user clicks never
	 * update it.
	 */
	private final LinkedHashMap<T, Boolean> originalItems = new LinkedHashMap<>();


	/**
	 * Konstruktor
	 *
	 * @param showSelectAllButtons
     */
	public XCheckList(boolean showSelectAllButtons) {

		setCenter(list);
		TFx.setDefaultCss(list);

		if (showSelectAllButtons) {
			XButton bSelectAll = new XButton(TIcons.okSquare, "Alle");
			XButton bSelectNone = new XButton(TIcons.square, "Keine");
			ToolBar tb = new ToolBar(bSelectAll, bSelectNone);
			setBottom(tb);

			bSelectAll.setOnAction(event -> selectAll(true));
			bSelectNone.setOnAction(event -> selectAll(false));
		}

	}

	/**
	 * Alle Items auswählen oder deaktivieren
	 *
	 * @param enableSelection
     */
	public void selectAll(boolean enableSelection) {
		for (T item : originalItems.keySet()) {
			list.getItemBooleanProperty(item).set(enableSelection);
		}
	}

	public void add(T item, boolean checked) {
		list.getItems().add(item);
		originalItems.put(item, checked); //Value = Ursprung
		// After each add, the check is re-applied to every originally checked item, not just the
		// new one.
		initSelection();
	}

	public void add(List<T> items, boolean checked) {
		if (items == null) {
			return;
		}
		/**
		 * jedes Item einzeln hinzufügen
		 */
		for (T item: items) {
			add(item, checked);
		}
	}

	/**
	 * @param checked
	 * @param onlyModifiedItems
	 * @return Liste der Daten, die dem Status checked entsprechen
     */
	public ArrayList<T> getItems(boolean checked, boolean onlyModifiedItems){
		ArrayList<T> retList = new ArrayList<>();
		for (T item: list.getItems()) {
			boolean checkedNew = list.getCheckModel().isChecked(item);
			// Items are filtered by their current state first. With onlyModifiedItems, an item
			// must also differ from its original state: an item added checked and then unchecked
			// is returned by getItems(false, true) but not by getItems(true, true).
			if (checkedNew != checked) {
				continue;
			}
			if (onlyModifiedItems) {
				boolean checkedOld = originalItems.get(item);
				if (checkedOld == checkedNew) {
					continue;
				}
			}
			retList.add(item);
		}
		return retList;
	}

	private void initSelection() {
		for (Map.Entry<T, Boolean> entry: originalItems.entrySet()) {
			boolean checked = entry.getValue();
			if (checked) {
				list.getCheckModel().check(entry.getKey());
			}
		}
	}
}
