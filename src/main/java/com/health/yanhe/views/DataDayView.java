/*
 * A card that inflates a title, four y-axis unit labels and a RecyclerView, fills them from the
 * DataView layout attributes and shows a list through a MultiTypeAdapter. bindItems must run
 * before setData, because only bindItems creates the adapter that setData refills. Each bindItems
 * call replaces the adapter with a new one that has a single registered type.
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

import app.databinding.ReportBaseBinding;

import java.util.List;

import me.drakeet.multitype.Items;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DataDayView extends ConstraintLayout {

    public String title;
    public String[] yUnits;
    public MultiTypeAdapter adapter;
    public ReportBaseBinding binding;

    public DataDayView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout. After the one-argument constructor, binding stays
     * null and every other method would fail.
     */
    public DataDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DataView);
        int chartStyle = typedArray.getInt(0, 0);
        title = typedArray.getString(2);
        // Attribute 1 must name a string-array resource: a missing attribute yields id 0, which
        // getStringArray cannot resolve.
        yUnits = getResources().getStringArray(typedArray.getResourceId(1, 0));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.data_day_view, this, true);
        typedArray.recycle();
        binding.tvTitle.setText(title);
        if (yUnits != null)
            setYunit(yUnits);

    }

    /**
     * Sets exactly four labels, so the array needs at least four entries; any further entries are
     * not shown.
     */
    public void setYunit(String[] s) {
        binding.yUnit1.setText(s[0]);
        binding.yUnit2.setText(s[1]);
        binding.yUnit3.setText(s[2]);
        binding.yUnit4.setText(s[3]);
    }

    public <T> void setData(List<T> data) {
        // A null list is rejected before it reaches the adapter.
        if (data == null) {
            throw new NullPointerException();
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    public ReportBaseBinding getBinding() {
        return binding;
    }

    public void bindItems(Class model, ItemViewBinder binder, List items) {
        adapter = new MultiTypeAdapter();
        adapter.register(model, binder);
        binding.recyclerView.setAdapter(adapter);
        // The items are copied into a new Items list, so later changes to the caller's list do not
        // reach the adapter.
        Items data = new Items();
        data.addAll(items);
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }
}
