// Stand-in for androidx.recyclerview:recyclerview-selection StableIdKeyProvider: the adapter's
// stable item ids are the selection keys.
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

public final class StableIdKeyProvider extends ItemKeyProvider<Long> {
    private final RecyclerView recyclerView;

    public StableIdKeyProvider(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getPosition(Long key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Scans all adapter items; the library knows only positions of attached views.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) == key) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
