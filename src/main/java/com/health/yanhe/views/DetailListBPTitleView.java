/*
 * A rounded title card that inflates a record-list layout, sets the record icon and shows or hides
 * the layout's root by a boolean attribute. Callers reach its views through getBinding.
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

import app.databinding.DetailRecyclerBinding;

public class DetailListBPTitleView extends QMUIConstraintLayout {

    public DetailRecyclerBinding binding;

    public DetailListBPTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DetailListBPTitleView);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.comm_bp_current_list, this, true);
        binding.ivIcon.setBackgroundResource(R.drawable.icon_record);
        // Index 0 defaults to false, so the content stays GONE unless the layout sets it to true.
        binding.root.setVisibility(typedArray.getBoolean(0, false) ? VISIBLE : GONE);
        typedArray.recycle();
        d0.a((com.qmuiteam.qmui.layout.IQMUILayout) this);
    }
    public DetailListBPTitleView(Context context) {
        // This constructor inflates nothing, so getBinding returns null for views made with it.
        super(context);
    }

    public DetailRecyclerBinding getBinding() {
        return binding;
    }
}
