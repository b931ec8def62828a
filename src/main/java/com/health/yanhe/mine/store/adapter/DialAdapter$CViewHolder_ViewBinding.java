/*
 * Wires the five views of a dial row into the fields of DialAdapter.CViewHolder and clears them
 * again on unbind; ButterKnife.bind in the CViewHolder constructor finds this class by its name
 * and creates it.
 */
package com.health.yanhe.mine.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class DialAdapter$CViewHolder_ViewBinding implements Unbinder {
    public DialAdapter.CViewHolder target;

    /**
     * Each lookup finds the child of source by id and casts it to the given type. It throws if the
     * view is absent or of another type, and the quoted field name only feeds that error message.
     */
    public DialAdapter$CViewHolder_ViewBinding(DialAdapter.CViewHolder target, View source) {
        this.target = target;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'ivImage'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dial_name, "field 'tvName'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_dial_size, "field 'tvSize'", TextView.class);
        target.ivLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'ivLocal'", AppCompatImageView.class);
        target.tvCurrent = Utils
                .findRequiredViewAsType(source, R.id.tv_current_watch, "field 'tvCurrent'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is set to null before the fields are cleared, so a second unbind call fails the
        // check above and throws instead of clearing twice.
        DialAdapter.CViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvSize = null;
        target.ivLocal = null;
        target.tvCurrent = null;
    }
}
