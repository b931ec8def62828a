// Stand-in for luwei CheckHelper (com.github.gminibird:CheckHelper) CheckHelper: keeps which items
// of a RecyclerView are checked and shows it on their bound view holders through the Checker
// registered for the item's class; a click on a bound view toggles the item.
package com.luwei.checkhelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class CheckHelper {
    private final Map<Class<?>, Checker> checkers = new HashMap<>();
    private final Map<Class<?>, OnSelectListener> selectListeners = new HashMap<>();
    private final Map<RecyclerView.ViewHolder, Object> bound = new WeakHashMap<>();

    public <T, VH extends RecyclerView.ViewHolder> void register(Class<T> clazz, Checker<T, VH> checker) {
        checkers.put(clazz, checker);
    }

    public <T, VH extends RecyclerView.ViewHolder> void addOnSelectListener(Class<T> clazz, OnSelectListener<T, VH> listener) {
        selectListeners.put(clazz, listener);
    }

    public void bind(Object d, RecyclerView.ViewHolder holder, View clickView) {
        bound.put(holder, d);
        show(d, holder, isChecked(d));
        clickView.setOnClickListener(v -> toggle(d));
    }

    public abstract boolean isChecked(Object d);

    public abstract void check(Object d);

    public abstract void unCheck(Object d);

    public abstract Object getChecked();

    protected void toggle(Object d) {
        if (isChecked(d)) unCheck(d);
        else check(d);
    }

    @SuppressWarnings("unchecked")
    protected void changed(Object d, boolean checked) {
        RecyclerView.ViewHolder holder = null;
        for (Map.Entry<RecyclerView.ViewHolder, Object> e : new ArrayList<>(bound.entrySet())) {
            if (d.equals(e.getValue())) {
                holder = e.getKey();
                show(d, holder, checked);
            }
        }
        OnSelectListener listener = selectListeners.get(d.getClass());
        if (listener != null) listener.onSelect(d, holder, checked);
    }

    @SuppressWarnings("unchecked")
    private void show(Object d, RecyclerView.ViewHolder holder, boolean checked) {
        Checker checker = checkers.get(d.getClass());
        if (checker == null) return;
        if (checked) checker.check(d, holder);
        else checker.unCheck(d, holder);
    }

    public interface Checker<T, VH extends RecyclerView.ViewHolder> {
        void check(T t, VH holder);

        void unCheck(T t, VH holder);
    }

    public interface OnSelectListener<T, VH extends RecyclerView.ViewHolder> {
        void onSelect(T t, VH holder, boolean checked);
    }
}
