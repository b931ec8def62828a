// Stand-in for the luwei recycler adapter (com.luwei.recyclerview.adapter) LwItemBinder: makes and
// binds the row view for the items of one class registered on an LwAdapter.
package com.luwei.recyclerview.adapter.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luwei.recyclerview.adapter.base.LwViewHolder;

public abstract class LwItemBinder<T> {
    protected abstract View onCreateItemView(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindItem(LwViewHolder holder, T item);
}
