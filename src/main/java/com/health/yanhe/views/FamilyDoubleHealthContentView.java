/*
 * Shows two labelled values side by side. The attribute-set constructor inflates
 * family_common_health_double_content and takes the left and right labels from DetailContentView
 * indices 0 and 2. The one-argument constructor inflates nothing, leaving binding null for every
 * other method. Values are set and read later, and setSportRightRes can replace the right label
 * with step_units formatted with the current distance unit.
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

import app.util.UnitConverterUtils;
import app.databinding.LeftRightBindingBase;

public class FamilyDoubleHealthContentView extends QMUIConstraintLayout {

    public LeftRightBindingBase binding;

    public FamilyDoubleHealthContentView(Context context) {
        super(context);
    }

    public FamilyDoubleHealthContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.health.yanhenew.R.styleable.DetailContentView);
        binding = (LeftRightBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.family_common_health_double_content, this, true);
        binding.leftLabel.setText(attributes.getString(0));
        binding.rightLabel.setText(attributes.getString(2));
        attributes.recycle();
    }

    public void setLeftValue(String value) {
        binding.leftValue.setText(value);
    }

    public void setLeftValue(SpannableStringBuilder value) {
        binding.leftValue.setText(value);
    }

    public void setRightValue(String value) {
        binding.rightValue.setText(value);
    }

    /**
     * Returns only the plain characters; spans set through the SpannableStringBuilder overload are
     * lost.
     */
    public String getLeftValue() {
        return binding.leftValue.getText().toString();
    }

    public String getRightValue() {
        return binding.rightValue.getText().toString();
    }

    public void setSportRightRes(Context context) {
        String distanceUnit = UnitConverterUtils.getDistanceUnit();
        // The unit is passed as a format argument, so step_units needs a placeholder to show it.
        binding.rightLabel.setText(context.getString(R.string.step_units, distanceUnit));
    }
}
