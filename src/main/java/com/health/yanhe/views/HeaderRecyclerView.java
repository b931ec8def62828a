/*
 * Lets a list show header and footer rows without its adapter knowing about them. A
 * HeaderFooterAdapter is installed as RecyclerView's real adapter, while setAdapter and getAdapter
 * work on the adapter it wraps and move the wrapper's data observer from the old adapter to the
 * new one. Grid layout managers are swapped for a HeaderViewGridLayoutManager that shares the same
 * wrapper.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.HeaderFooterAdapter;

public class HeaderRecyclerView extends RecyclerView {

    public HeaderFooterAdapter headerAdapter;

    public HeaderRecyclerView(Context context) {
        super(context);
        initHeaderAdapter();
    }

    public HeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderAdapter();
    }

    public HeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeaderAdapter();
    }

    /**
     * Runs from each constructor, and reuses a wrapper that setLayoutManager may already have
     * made.
     */
    public final void initHeaderAdapter() {
        if (headerAdapter == null) {
            headerAdapter = new HeaderFooterAdapter(super.getAdapter());
        }
        super.setAdapter(headerAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return headerAdapter.wrappedAdapter;
    }

    public int getFootersCount() {
        return headerAdapter.footers.size();
    }

    public int getHeadersCount() {
        return headerAdapter.getHeaderCount();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof HeaderFooterAdapter) {
            // Nesting a wrapper inside the wrapper is refused.
            throw new IllegalArgumentException("Cannot wrap a HeaderViewAdapter");
        }
        if (headerAdapter.wrappedAdapter != null) {
            // Detaches the observer so the old adapter's changes stop reaching the wrapper.
            headerAdapter.wrappedAdapter.unregisterAdapterDataObserver(headerAdapter.observer);
        }
        headerAdapter.wrappedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(headerAdapter.observer);
        }
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager && !(layout instanceof HeaderViewGridLayoutManager)) {
            // RecyclerView's constructor calls setLayoutManager when the XML names a layout
            // manager, before initHeaderAdapter has run, so the wrapper may not exist yet.
            if (headerAdapter == null) {
                headerAdapter = new HeaderFooterAdapter(super.getAdapter());
            }
            // Only the span count carries over from the supplied manager.
            super.setLayoutManager(new HeaderViewGridLayoutManager(getContext(),
                    ((GridLayoutManager) layout).getSpanCount(), headerAdapter));
        } else {
            super.setLayoutManager(layout);
        }

    }
}
