// Stand-in for androidx.recyclerview:recyclerview-selection ItemKeyProvider: finds the adapter
// position of a selection key.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    public abstract int getPosition(K key);
}
