/*
 * A rounded status card that inflates a list layout, sets the record icon and fills the value,
 * max, average and last texts from DetailListView attributes. Callers reach the views through
 * getBinding.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.health.yanhe.doctor.R;
import com.health.yanhenew.R.styleable;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import app.databinding.StatusCardBinding;

public class DetailListView extends QMUIConstraintLayout {

    public StatusCardBinding binding;

    public DetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DetailListView);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_current_list, this, true);
        binding.iconView.setBackgroundResource(R.drawable.icon_record);
        // Attribute indices read: 3 for the value, 2 for the max, 5 for the average and 7 for the
        // last reading.
        binding.valueText.setText(typedArray.getString(3));
        binding.maxText.setText(typedArray.getString(2));
        binding.avgText.setText(typedArray.getString(5));
        binding.lastText.setText(typedArray.getString(7));
        typedArray.recycle();
        d0.a((com.qmuiteam.qmui.layout.IQMUILayout) this);
    }

    public DetailListView(Context context) {
        // Only the attribute constructor inflates the layout; after this one getBinding returns
        // null.
        super(context);
    }

    public StatusCardBinding getBinding() {
        return binding;
    }
}
