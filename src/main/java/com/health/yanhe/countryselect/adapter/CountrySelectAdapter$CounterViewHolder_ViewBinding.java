/*
 * Looks up the five views of one country row in its inflated layout and stores them on a
 * CounterViewHolder, throwing if any id is missing. unbind nulls those fields. It can run only
 * once, because a second call finds target cleared and throws.
 */
package com.health.yanhe.countryselect.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.yanhe.doctor.R;

public class CountrySelectAdapter$CounterViewHolder_ViewBinding implements Unbinder {

  public CountrySelectAdapter.CounterViewHolder target;

  public CountrySelectAdapter$CounterViewHolder_ViewBinding(
      CountrySelectAdapter.CounterViewHolder target, View source) {
    this.target = target;

    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", TextView.class);
    target.itemTvCode = Utils.findRequiredViewAsType(source, R.id.item_tv_code, "field 'itemTvCode'", TextView.class);
    target.itemLayoutContent = Utils.findRequiredViewAsType(source, R.id.item_layout_content, "field 'itemLayoutContent'", RelativeLayout.class);
    // No cast is needed here, because the adapter only changes this view's visibility.
    target.itemViewLine = Utils.findRequiredView(source, R.id.item_view_line, "field 'itemViewLine'");
  }

  @Override
  public void unbind() {
    CountrySelectAdapter.CounterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTitle = null;
    target.itemTvContent = null;
    target.itemTvCode = null;
    target.itemLayoutContent = null;
    target.itemViewLine = null;
  }
}
