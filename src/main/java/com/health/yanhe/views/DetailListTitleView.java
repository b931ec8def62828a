/*
 * A rounded title card for a list. It inflates its layout, sets the record icon and fills a title,
 * a value and a name from DetailListTitleView attributes. Callers reach the inflated views through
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

import app.databinding.DetailListBinding3;

public class DetailListTitleView extends QMUIConstraintLayout {

    public DetailListBinding3 binding;

    public DetailListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DetailListTitleView);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_current_title_list, this, true);
        binding.ivBack.setBackgroundResource(R.drawable.icon_record);
        binding.tvValue.setText(typedArray.getString(1));
        // Attribute 0 is required, because a missing value is null and contains would throw. Text
        // that contains "Sp" goes to d0.a with tvTitle rather than to setText.
        if (!typedArray.getString(0).contains("Sp"))
            binding.tvTitle.setText(typedArray.getString(0));
        else
            d0.a(binding.tvTitle, typedArray.getString(0));

        // Index 2 fills tvName; a missing attribute is passed on as null.
        binding.tvName.setText(typedArray.getString(2));
        typedArray.recycle();
        d0.a((com.qmuiteam.qmui.layout.IQMUILayout) this);
    }

    public DetailListTitleView(Context context) {
        // No layout is inflated here, so getBinding returns null.
        super(context);
    }

    public DetailListBinding3 getBinding() {
        return binding;
    }
}
