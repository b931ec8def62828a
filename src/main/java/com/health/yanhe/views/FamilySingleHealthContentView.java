/*
 * Shows one value beside one fixed label. The attribute-set constructor inflates
 * common_health_single_content and puts attribute 0 into rightText, routing text that contains
 * "Sp" through d0.a instead of setText. Both setLeftValue overloads fill leftText.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.health.yanhe.doctor.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import app.databinding.LeftRightTextBindingBase;

public class FamilySingleHealthContentView extends QMUIConstraintLayout {

    public LeftRightTextBindingBase binding;

    public FamilySingleHealthContentView(Context context) {
        // No layout is inflated here, so binding stays null.
        super(context);
    }

    public FamilySingleHealthContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.DetailContentView);
        binding = (LeftRightTextBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_health_single_content, this, true);
        // Read before recycle, because a recycled TypedArray must not be used; if attribute 0 is
        // unset, this is null and contains throws.
        String rightText = attributes.getString(0);
        attributes.recycle();
        if (rightText.contains("Sp")) {
            d0.a(binding.rightText, rightText);
        } else {
            binding.rightText.setText(rightText);
        }
    }

    public void setLeftValue(String value) {
        binding.leftText.setText(value);
    }

    public void setLeftValue(SpannableStringBuilder value) {
        binding.leftText.setText(value);
    }

}
