// Stand-in for androidx.recyclerview:recyclerview-selection SelectionTracker: keeps the selected
// keys, lets the SelectionPredicate allow or refuse each change, selects or deselects the item
// tapped in its selection hotspot and redraws the rows whose state changed.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SelectionTracker<K> {
    private final Selection<K> selection = new Selection<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                     final ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                    if (details != null && details.getSelectionKey() != null && details.inSelectionHotspot(e)) {
                        K key = details.getSelectionKey();
                        if (isSelected(key)) {
                            deselect(key);
                        } else {
                            select(key);
                        }
                    }
                }
                return false;
            }
        });
    }

    public boolean isSelected(K key) {
        return selection.keys.contains(key);
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean select(K key) {
        if (isSelected(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            for (K old : new ArrayList<>(selection.keys)) {
                selection.keys.remove(old);
                changed(old);
            }
        }
        selection.keys.add(key);
        changed(key);
        return true;
    }

    public boolean deselect(K key) {
        if (!isSelected(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.keys.remove(key);
        changed(key);
        return true;
    }

    private void changed(K key) {
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        /**
         * No predicate is set by default in this stub, so select and deselect throw
         * NullPointerException unless withSelectionPredicate was called; the library's Builder
         * defaults to a predicate that allows any selection.
         */
        private SelectionPredicate<K> predicate;

        /**
         * The selection id and storage strategy are ignored here; the library's tracker uses them
         * to save and restore the selection.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
        }
    }
}
