/*
 * The week form of the data card. It inflates a detail layout with a title, four y-unit labels and
 * a RecyclerView, fills them from the DataView attributes, and lets callers register one item
 * binder and then push items. registerBinder creates and attaches an empty adapter, so it must be
 * called before setData, which fills that adapter.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.health.yanhe.doctor.R;
import com.health.yanhenew.R.styleable;

import androidx.databinding.DataBindingUtil;

import app.databinding.DetailBaseBinding;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DataWeekView extends ConstraintLayout {

    public String title;
    public String[] yUnits;
    public MultiTypeAdapter adapter;
    public DetailBaseBinding binding;

    public DataWeekView(Context context) {
        super(context);
    }

    public DataWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DataView);
        int chartStyle = typedArray.getInt(0, 0);
        title = typedArray.getString(2);
        // Attribute 1 has to reference a string array; without it the id is 0 and the lookup
        // fails.
        yUnits = getResources().getStringArray(typedArray.getResourceId(1, 0));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.data_week_view, this, true);
        typedArray.recycle();
        binding.tvTitle.setText(title);
        if (yUnits != null)
            setYunit(yUnits);

    }

    /**
     * Expects at least four units; entries after the fourth are not shown.
     */
    public void setYunit(String[] s) {
        binding.yUnit1.setText(s[0]);
        binding.yUnit2.setText(s[1]);
        binding.yUnit3.setText(s[2]);
        binding.yUnit4.setText(s[3]);
    }

    public <T> void setData(List<T> items) {
        // A null list is refused with a NullPointerException before the adapter is touched.
        if (items == null) {
            throw new NullPointerException();
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public DetailBaseBinding getBinding() {
        return binding;
    }

    public void registerBinder(Class model, ItemViewBinder binder) {
        // Each call builds a new adapter, so only the binder from the latest call is registered
        // and any items set before are gone.
        adapter = new MultiTypeAdapter();
        adapter.register(model, binder);
        binding.recyclerView.setAdapter(adapter);
    }
}
