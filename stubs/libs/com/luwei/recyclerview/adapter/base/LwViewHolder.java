// Stand-in for the luwei recycler adapter (com.luwei.recyclerview.adapter) LwViewHolder: a view
// holder that finds and caches the row's child views by id.
package com.luwei.recyclerview.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

public class LwViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public LwViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public LwViewHolder setChecked(int id, boolean checked) {
        ((Checkable) getView(id)).setChecked(checked);
        return this;
    }
}
