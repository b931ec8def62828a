package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.health.yanhe.views.HeaderViewGridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final HeaderViewGridLayoutManager manager;

    public HeaderSpanSizeLookup(HeaderViewGridLayoutManager manager) {
        this.manager = manager;
    }

    /**
     * Header and footer rows take manager.getSpanCount() spans. Other rows take 1 span, as do all rows when
     * no headerAdapter is attached.
     */
    @Override
    public int getSpanSize(int position) {
        if (manager.headerAdapter != null) {
            if (position < manager.headerAdapter.getHeaderCount() || manager.headerAdapter.isFooterPosition(position)) {
                return manager.getSpanCount();
            }
            manager.headerAdapter.getHeaderCount();
            return 1;
        }
        return 1;
    }
}
