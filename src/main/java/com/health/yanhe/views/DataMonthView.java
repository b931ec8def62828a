/*
 * The month form of the data card. It inflates a grid layout with a title, four y-unit labels and
 * a RecyclerView, sets them from the DataView attributes and lists records through a
 * MultiTypeAdapter. Call bindItems first, because setData reuses the adapter that bindItems
 * creates and only swaps its item list.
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

import app.databinding.BaseDataGridBinding;

import java.util.List;

import me.drakeet.multitype.Items;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DataMonthView extends ConstraintLayout {

    public String title;
    public String[] yUnits;
    public MultiTypeAdapter adapter;
    public BaseDataGridBinding binding;

    public DataMonthView(Context context) {
        super(context);
    }

    public DataMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the title and index 1 the id of a string array of units. The layout must set
        // index 1, since id 0 does not resolve to an array.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DataView);
        int chartStyle = typedArray.getInt(0, 0);
        title = typedArray.getString(2);
        yUnits = getResources().getStringArray(typedArray.getResourceId(1, 0));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.data_month_view, this, true);
        typedArray.recycle();
        binding.tvTitle.setText(title);
        // setYunit reads four entries, so the unit array must have at least four.
        if (yUnits != null)
            setYunit(yUnits);

    }

    public void setYunit(String[] s) {
        binding.yUnit1.setText(s[0]);
        binding.yUnit2.setText(s[1]);
        binding.yUnit3.setText(s[2]);
        binding.yUnit4.setText(s[3]);
    }

    public <T> void setData(List<T> items) {
        if (items == null) {
            throw new NullPointerException();
        }
        // The caller's list goes to the adapter as it is, not copied as bindItems does.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void bindItems(Class model, ItemViewBinder binder, List items) {
        // A new adapter on every call drops the types and items the previous one held.
        adapter = new MultiTypeAdapter();
        adapter.register(model, binder);
        binding.recyclerView.setAdapter(adapter);
        Items data = new Items();
        data.addAll(items);
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }


}
