package system.tools;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Ersetzt eine HashMap<K,V> und erlaubt Mehrfachspeicherung im selben Key.
 * Fuer den gleichen Key gibt es anstatt des V-Objekts eine ArrayList<V>
 *
 * @param <K> Der Key-Bezeichner
 * @param <V> Der Value-Bezeichner
 */
public class TMultiMap<K, V> extends LinkedHashMap<K, ArrayList<V>> {

    private ArrayList<V> list = new ArrayList<V>();

    /**
     * Fuegt ein Key-Value-Pair ein.
     *
     * @param key Der Schluessel
     * @param val Der Wert
     */
    public void add(K key, V val) {
        // A key's list is created on its first add, so keys added this way always hold at least
        // one value. Duplicate values are kept in add order.
        ArrayList<V> list = get(key);

        if (list == null) {
            list = new ArrayList<V>();
            put(key, list);
        }

        list.add(val);
    }

    /**
     * Existiert die Gruppe (ArrayList) zu diesem Key und ist diese nicht leer?
     *
     * @param key Der Schluessel
     * @return True, wenn ja
     */
    public boolean isSet(K key) {
        ArrayList<V> list = get(key);
        return TList.isSet(list);
    }

    public boolean hasMultiValues(K key) {
        return getValueCount(key) > 1;
    }

    /**
     * An absent key counts as 0, so hasMultiValues is false for it.
     */
    public int getValueCount(K key) {
        ArrayList<V> list = get(key);
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
