// Stand-in for the luwei recycler adapter (com.luwei.recyclerview.adapter) LwAdapter: a
// RecyclerView adapter that hands each item to the LwItemBinder registered for its class.
package com.luwei.recyclerview.adapter.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luwei.recyclerview.adapter.base.LwViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LwAdapter extends RecyclerView.Adapter<LwViewHolder> {
    private final List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<LwItemBinder<?>> binders = new ArrayList<>();

    public LwAdapter(List<?> items) {
        this.items = items;
    }

    public <T> void register(Class<? extends T> clazz, LwItemBinder<T> binder) {
        classes.add(clazz);
        binders.add(binder);
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> c = items.get(position).getClass();
        int i = classes.indexOf(c);
        for (int j = 0; i < 0 && j < classes.size(); j++) {
            if (classes.get(j).isAssignableFrom(c)) i = j;
        }
        if (i < 0) throw new IllegalStateException("No LwItemBinder registered for " + c.getName());
        return i;
    }

    @Override
    public LwViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LwViewHolder(binders.get(viewType).onCreateItemView(LayoutInflater.from(parent.getContext()), parent));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(LwViewHolder holder, int position) {
        ((LwItemBinder<Object>) binders.get(holder.getItemViewType())).onBindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
