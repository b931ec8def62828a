/*
 * Connects a heart-rate row holder to its layout through ButterKnife. The constructor finds the
 * rate and time text views in the row and stores them on the holder. unbind clears both fields,
 * and calling it a second time throws because target is already null.
 */
package com.health.yanhe.heartrate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class EmptyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public EmptyAdapter.MyViewHolder target;

  public EmptyAdapter$MyViewHolder_ViewBinding(EmptyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvHr = Utils.findRequiredViewAsType(source, R.id.tv_hr, "field 'tvHr'", TextView.class);
    target.hrItemTime = Utils.findRequiredViewAsType(source, R.id.hr_item_time, "field 'hrItemTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHr = null;
    target.hrItemTime = null;
  }
}
