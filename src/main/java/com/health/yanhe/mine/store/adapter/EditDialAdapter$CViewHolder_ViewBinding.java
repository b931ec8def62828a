/*
 * Binding paired with EditDialAdapter$CViewHolder; it checks that the row holds an
 * AppCompatImageView with id iv_dial and keeps the holder in target.
 */
package com.health.yanhe.mine.store.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class EditDialAdapter$CViewHolder_ViewBinding implements Unbinder {
    public EditDialAdapter$CViewHolder target;


    public EditDialAdapter$CViewHolder_ViewBinding(EditDialAdapter$CViewHolder target,
                                                   View source) {
        // The lookup below throws IllegalStateException if the view is missing or is not an
        // AppCompatImageView.
        this.target = target;
        // EditDialAdapter$CViewHolder declares no ivImage field, so the view is only looked up and
        // type-checked here.
        Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'ivImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
