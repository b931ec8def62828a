/*
 * A rounded detail card with a left, a centre and a right text plus a tip, filled from
 * DetailContentView attributes when it is inflated. Its setters later change the left and right
 * values and the colour of the right value. They rely on the binding that only the attribute
 * constructor creates.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.health.yanhe.doctor.R;
import com.health.yanhenew.R.styleable;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import app.databinding.ItemDetailBinding;

public class DetailContentView extends QMUIConstraintLayout {

    public ItemDetailBinding binding;

    public DetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DetailContentView);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_detail_content, this, true);
        binding.iconView.setBackgroundResource(R.drawable.icon_todaytotal);
        binding.tvTip.setText(typedArray.getString(4));
        // Attribute 0 must be set, because a missing value gives null and contains would throw.
        // When its text contains "Sp", it is passed with the view to d0.a instead of being set
        // directly.
        if (!typedArray.getString(0).contains("Sp")) {
            binding.tvCenterText.setText(typedArray.getString(0));
        } else {
            d0.a(binding.tvCenterText, typedArray.getString(0));
        }
        // This test again reads attribute 0, so attribute 2 takes the same path as the centre
        // text, whatever its own content.
        if (!typedArray.getString(0).contains("Sp")) {
            binding.tvRightText.setText(typedArray.getString(2));
        } else {
            d0.a(binding.tvRightText, typedArray.getString(2));
        }
        typedArray.recycle();
        d0.a((com.qmuiteam.qmui.layout.IQMUILayout) this);
    }

    public DetailContentView(Context context) {
        super(context);
    }

    public void setLeftValue(String s) {
        binding.tvLeftValue.setText(s);
    }

    /**
     * Overload for styled text, whose spans setText keeps.
     */
    public void setLeftValue(SpannableStringBuilder s) {
        binding.tvLeftValue.setText(s);
    }

    public void setRightValue(String s) {
        binding.tvRightValue.setText(s);
    }

    /**
     * Colours only the right value; the right label filled from attribute 2 keeps its own colour.
     */
    public void setRightColor(int color) {
        binding.tvRightValue.setTextColor(color);
    }
}
