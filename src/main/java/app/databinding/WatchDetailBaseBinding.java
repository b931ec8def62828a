/*
 * Base type for a watch detail screen binding. Its constructor takes the views of that screen,
 * which include a battery view, header, dial and icon images, a list, a scroll view and several
 * texts. It passes the binding component, root and local field count to ViewDataBinding and
 * declares no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.yanhe.views.BatteryView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class WatchDetailBaseBinding extends ViewDataBinding {
  public WatchDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView bvBattery, QMUIConstraintLayout cardWatch, ConstraintLayout clContent,
      ConstraintLayout clWatchDail, AppCompatImageView ivHeader, AppCompatImageView ivWatchDial,
      AppCompatImageView ivWatchIcon, View rlHeader, RecyclerView rvList, NestedScrollView svView,
      TextView tvConnectSplit, TextView tvConnectState, TextView tvContent, TextView tvName,
      TextView tvTitle, TextView tvWatchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
