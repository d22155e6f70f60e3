package system.ui.controls;

import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

import system.tools.TComboItem;
import system.tools.TComboList;

/**
 * Combo box of key/value items, selected and read by key.
 */
public class XComboBox<K, V> extends ComboBox<TComboItem<K, V>> {

	public XComboBox() {
        super();
	}

	public XComboBox(TComboList<K, V> comboList) {
		super(comboList.getList());
	}

	public XComboBox(ObservableList<TComboItem<K, V>> list) {
		super(list);
	}

	/**
	 * Raw parameter type lets items of other key types in without a compiler check.
	 */
	public void add(TComboItem item) {
		getItems().add(item);
	}

    /**
     * Liefert den Key des selektierten Eintrags, null falls nichts selektiert ist
     *
     * @return
     */
	public K getSelectedKey() {
		TComboItem<K, V> sel = getSelectionModel().getSelectedItem();
		if (sel == null) {
			return null;
		}
		return sel.getKey();
	}

    /**
     * Selektieren wird den Eintrag, der den Key besitzt
     *
     * @param key
     */
	public void selectByKey(K key) {
		if (key == null) {
			getSelectionModel().select(null);
			return;
		}
		// The first item whose key matches wins; duplicates later in the list are never selected.
		for (TComboItem<K, V> item : getItems()) {
			if (item.equalsKey(key)) {
				getSelectionModel().select(item);
				return;
			}
		}
		/**
		 * Wenn nichts gefunden wird, bleibt nichts selektiert
		 */
		getSelectionModel().select(null);
	}
}
