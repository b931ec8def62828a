/*
 * Finds the bluetooth_name TextView in a row view and stores it in the holder's bluetoothName
 * field. unbind nulls that field and the target.
 */
package com.health.yanhe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class DevicesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DevicesAdapter.MyViewHolder target;

    public DevicesAdapter$MyViewHolder_ViewBinding(DevicesAdapter.MyViewHolder target, View source) {
        this.target = target;

        // ButterKnife throws here if the id is absent or its view is not a TextView, naming the
        // field in the message.
        target.bluetoothName = Utils.findRequiredViewAsType(source, R.id.bluetooth_name, "field 'bluetoothName'", TextView.class);
    }

    @Override
    public void unbind() {
        DevicesAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call throws.
        this.target = null;

        target.bluetoothName = null;
    }
}
