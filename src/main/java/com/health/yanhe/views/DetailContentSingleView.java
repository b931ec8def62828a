/*
 * A rounded detail card that shows a value, a unit, a subvalue, notes and a target, with an icon
 * that can take a click listener. The attribute constructor inflates the layout and copies five
 * DetailSingleContentView attributes into it. The setters then change single fields on that
 * binding, so they work only on views built by that constructor.
 */
package com.health.yanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhenew.R.styleable;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import app.databinding.GroupInfoBinding;

public class DetailContentSingleView extends QMUIConstraintLayout {

    public GroupInfoBinding binding;

    public DetailContentSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, styleable.DetailSingleContentView);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_detail_single_content, this, true);
        binding.ivArrow.setBackgroundResource(R.drawable.icon_todaytotal);
        // Attribute indices used: 1 subvalue, 4 second note, 3 main value, 2 note, and 0 for the
        // visibility of the group.
        binding.tvSubvalue.setText(typedArray.getString(1));
        binding.tvNote2.setText(typedArray.getString(4));
        binding.tvTitle.setText(typedArray.getString(3));
        binding.tvNote.setText(typedArray.getString(2));
        // The group shows only when attribute 0 is true; when the attribute is absent, the default
        // false hides it.
        binding.group.setVisibility(typedArray.getBoolean(0, false) ? VISIBLE : GONE);
        typedArray.recycle();
        d0.a((com.qmuiteam.qmui.layout.IQMUILayout) this);
    }

    public DetailContentSingleView(Context context) {
        super(context);
    }


    public void setStepValue(String s) {
        // A step count of exactly "0" is shown as the default value string instead of the digit.
        // Any other text, "00" included, is shown as given.
        if ("0".equals(s))
            binding.tvTitle.setText(R.string.health_default_value);
        else
            binding.tvTitle.setText(s);
    }

    public void setValue(String s) {
        binding.tvTitle.setText(s);
    }

    public void setUnit(String s) {
        binding.tvNote.setText(s);
    }

    public void setTargetValue(String s) {
        binding.tvTargetValue.setText(s);
    }

    /**
     * The listener goes on ivIcon, not on the target text.
     */
    public void setTargetClick(View.OnClickListener clickListener) {
        binding.ivIcon.setOnClickListener(clickListener);
    }
}
