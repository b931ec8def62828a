/*
 * Binds MainActivity's fragment container and bottom navigation bar from a view tree and clears
 * them again. The constructor throws through Utils.findRequiredViewAsType if either id is missing
 * or of another type; unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.health.yanhe;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.health.yanhe.doctor.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target2, View source) {
    this.target = target2;
    target2.mainFragContainer = Utils.findRequiredViewAsType(source, R.id.main_frag_container, "field 'mainFragContainer'", FrameLayout.class);
    target2.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target2 = this.target;
    if (target2 != null) {
      this.target = null;
      target2.mainFragContainer = null;
      target2.bottomNavigationBar = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
