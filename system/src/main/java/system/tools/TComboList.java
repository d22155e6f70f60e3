/*
 * Holds an observable list of TComboItem entries that the subclass fills in init(), called by the
 * constructor right after the list exists; lookups scan the list linearly by key.
 */
package system.tools;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

abstract public class TComboList<K, V> {
    private final ObservableList<TComboItem<K, V>> list;
    
    public TComboList(){
        list = FXCollections.observableArrayList();
        
        // init() runs inside the superclass constructor, before subclass field initializers, so it
        // must not rely on subclass fields.
        init();
    }
    
    abstract public void init();
    
    /**
     * Eintrag hinzufügen
     * @param id - Schlüssel
     * @param text - Anzeigewert 
     */
    public void add(int id, String text){
        // The casts to K and V are unchecked, so a K other than Integer or V other than String
        // fails only later, on use.
        list.add(new TComboItem<K, V>((K) (Integer)id, (V)text));
    }

    public ObservableList<TComboItem<K, V>> getList() {
        return list;
    }
    
    public TComboItem getComboItemByKey(K key) {
        for (TComboItem item : list) {
            if (item.equalsKey(key)) return item;
        }
        return null;        
    }
    
    public V getKeyById(K key){
        TComboItem<K, V> item = getComboItemByKey(key);
        if (item==null) return null;
        return item.getValue();
    }

}
