// Stand-in for MultiType (me.drakeet:multitype) MultiTypeAdapter: a RecyclerView adapter that
// hands each item to the ItemViewBinder registered for the item's class.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(List<?> items) {
        this.items = items;
    }

    /**
     * A class registered twice keeps its first binder here, since indexOf finds the first entry;
     * MultiType instead drops the earlier binder.
     */
    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        classes.add(clazz);
        binders.add(binder);
        binder.adapter = this;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> c = items.get(position).getClass();
        int i = classes.indexOf(c);
        for (int j = 0; i < 0 && j < classes.size(); j++) {
            if (classes.get(j).isAssignableFrom(c)) i = j;
        }
        // MultiType throws its own BinderNotFoundException here.
        if (i < 0) throw new IllegalStateException("No ItemViewBinder registered for " + c.getName());
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
