/*
 * Immutable key and display value pair; toString shows the value, so list controls display it.
 */
package system.tools;

public class TComboItem<K, V> {
    private final K key;
    private final V value;

    public TComboItem(K key, V value){
        this.key = key;
        this.value = value;
    }
    
    public K getKey(){
        return key;
    }
    
    public V getValue(){
        return value;
    }
    
    public boolean equalsKey(K key){
        // The reference check covers two nulls; exactly one null key never matches.
        if (this.key==key) return true;
        if(this.key==null || key==null) return false;
        return this.key.equals(key);
    }

    @Override
    public String toString(){
        return String.valueOf(getValue());
    }

}
