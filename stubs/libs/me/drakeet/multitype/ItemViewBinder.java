// Stand-in for MultiType (me.drakeet:multitype) ItemViewBinder: creates and binds the view holder
// for the items of one class registered on a MultiTypeAdapter.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    MultiTypeAdapter adapter;

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
