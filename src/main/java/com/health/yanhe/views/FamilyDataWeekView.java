/*
 * Builds a titled weekly-data panel. The constructor reads a title and a string-array resource of
 * y-axis labels from the DataView attributes, inflates family_data_week_view into itself and fills
 * those labels. Rows are shown by a MultiTypeAdapter in binding.recyclerView. register must run
 * before setData, because setData uses the adapter that register creates.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.health.yanhe.doctor.R;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import app.databinding.DetailBinding;

import java.util.List;

import me.drakeet.multitype.Items;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class FamilyDataWeekView extends ConstraintLayout {

    public DetailBinding binding;
    public String title;
    public String[] yUnits;
    public MultiTypeAdapter adapter;

    public FamilyDataWeekView(Context context) {
        super(context);
    }

    public FamilyDataWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.DataView);
        attributes.getInt(0, 0);
        title = attributes.getString(2);
        // Attribute 1 must name a string-array resource; if it is unset, the id is 0 and
        // getStringArray throws.
        yUnits = getResources().getStringArray(attributes.getResourceId(1, 0));
        binding = (DetailBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.family_data_week_view, this, true);
        attributes.recycle();
        // Attribute 2 must be set, or contains throws. Titles containing "Sp" go to d0.a instead
        // of setText, which sets them with the 2 of "SpO2" as a subscript.
        if (title.contains("Sp")) {
            d0.a(binding.titleText, title);
        } else {
            binding.titleText.setText(title);
        }
        if (yUnits != null)
            setYunit(yUnits);
    }

    public DetailBinding getBinding() {
        return binding;
    }

    /**
     * Each call makes a new adapter, so earlier registrations and items are dropped; items are
     * copied into a new Items list.
     */
    public <T> void register(Class<T> clazz, ItemViewBinder binder, List<T> items) {
        adapter = new MultiTypeAdapter();
        adapter.register(clazz, binder);
        binding.recyclerView.setAdapter(adapter);
        Items listItems = new Items();
        listItems.addAll(items);
        adapter.setItems(listItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * Before register has run, adapter is null and this call throws.
     */
    public <T> void setData(List<T> items ) {
        if (items == null) {
            throw new NullPointerException();
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs at least four entries, one per label; any extra entries are ignored.
     */
    public void setYunit(String[] yunit) {
        binding.yUnit1.setText(yunit[0]);
        binding.yUnit2.setText(yunit[1]);
        binding.yUnit3.setText(yunit[2]);
        binding.yUnit4.setText(yunit[3]);
    }
}
