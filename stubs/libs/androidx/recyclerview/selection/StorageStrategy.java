// Stand-in for androidx.recyclerview:recyclerview-selection StorageStrategy: names the key type a
// SelectionTracker keeps (only Long keys are used here).
package androidx.recyclerview.selection;

public class StorageStrategy<K> {
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
