/*
 * Keeps the row's view holder for the search adapter's request callback; the adapter argument is
 * not stored.
 */
package family.adapter.click;

import com.health.yanhe.family.adapter.SearchAdapter;

/**
 * 列表选项回调
 */
public class SearchItemCallback implements SearchAdapter.RequestCallback {

    public final SearchAdapter.CViewHolder holder;

    public SearchItemCallback(SearchAdapter searchAdapter, SearchAdapter.CViewHolder holder) {
        this.holder = holder;
    }
}
