/*
 * Wraps another RecyclerView adapter and puts fixed header views before its rows and footer views
 * after them. Outer positions run in order: headers, then wrapped rows shifted by the header
 * count, then footers. getItemCount, getItemViewType and onBindViewHolder all use that split. An
 * observer registered on the wrapped adapter re-posts its change events with the header offset.
 * Holder callbacks go to the wrapped adapter unless the holder is a header/footer holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<HeaderFooterItem> footers = new ArrayList();
    public final List<HeaderFooterItem> headers = new ArrayList();
    /**
     * Adds getHeaderCount() to each wrapped position before notifying again. For example, with two
     * headers, an insert at wrapped position 0 is reported at outer position 2.
     */
    public RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        public void onChanged() {
            notifyDataSetChanged();
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount, payload);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(getHeaderCount() + fromPosition, getHeaderCount() + toPosition);
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
        }
    };
    public RecyclerView.Adapter wrappedAdapter;

    /**
     * Holder type for header and footer rows; the instanceof checks below use it to keep those
     * rows away from the wrapped adapter.
     */
    public static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Pairs a fixed view with the view type that picks it in onCreateViewHolder.
     */
    public class HeaderFooterItem {
        public View view;
        public int viewType;

        public HeaderFooterItem() {
        }
    }

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            this.wrappedAdapter = adapter;
            // The observer field is initialized before this body runs, so it is non-null here.
            // With a null adapter, the list holds only headers and footers.
            this.wrappedAdapter.registerAdapterDataObserver(this.observer);
        }
    }


    public boolean isFooterPosition(int position) {
        // True for the last footers.size() positions. Example: 2 headers, 5 wrapped rows and 1
        // footer give 8 items. Position 7 yields 8 - 7 = 1 <= 1, a footer, while position 6 yields
        // 2, a wrapped row. With no footers, it is false for every valid position.
        return getItemCount() - position <= this.footers.size();
    }


    public int getItemCount() {
        int count = this.headers.size() + this.footers.size();
        if (this.wrappedAdapter != null) {
            return count + this.wrappedAdapter.getItemCount();
        }
        return count;
    }


    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return this.headers.get(position).viewType;
        }
        if (isFooterPosition(position)) {
            // The footer index is the offset from the first footer position; in the example above,
            // 7 - (8 - 1) = 0.
            return this.footers.get(position - (getItemCount() - this.footers.size())).viewType;
        }
        return this.wrappedAdapter.getItemViewType(position - getHeaderCount());
    }


    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (this.wrappedAdapter != null) {
            this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are not bound; their views are used as given.
        if (position >= getHeaderCount() && !isFooterPosition(position)) {
            this.wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer view types are matched before the wrapped adapter is asked. A type
        // shared with the wrapped adapter would therefore get the header or footer view instead of
        // a wrapped row.
        View headerView = null;
        Iterator it = this.headers.iterator();
        while (it.hasNext()) {
            HeaderFooterItem headerFooterItem = (HeaderFooterItem) it.next();
            if (headerFooterItem.viewType == viewType) {
                headerView = headerFooterItem.view;
                break;
            }
        }
        if (headerView == null) {
            for (HeaderFooterItem headerFooterItem2 : this.footers) {
                if (headerFooterItem2.viewType == viewType) {
                    headerView = headerFooterItem2.view;
                    break;
                }
            }
        }
        if (headerView != null) {
            return new HeaderFooterViewHolder(headerView);
        }
        return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
    }


    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.wrappedAdapter != null) {
            this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }


    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderFooterViewHolder) {
            return super.onFailedToRecycleView(holder);
        }
        return this.wrappedAdapter.onFailedToRecycleView(holder);
    }


    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderFooterViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            this.wrappedAdapter.onViewAttachedToWindow(holder);
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // In a staggered grid, header and footer rows are set to span every column.
        if ((params != null && (params instanceof StaggeredGridLayoutManager.LayoutParams)) && (holder.getLayoutPosition() < getHeaderCount() || isFooterPosition(holder.getLayoutPosition()))) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }


    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderFooterViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            this.wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }


    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderFooterViewHolder) {
            super.onViewRecycled(holder);
        } else {
            this.wrappedAdapter.onViewRecycled(holder);
        }
    }

    public int getHeaderCount() {
        return this.headers.size();
    }
}
