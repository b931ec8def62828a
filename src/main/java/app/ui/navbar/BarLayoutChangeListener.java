package app.ui.navbar;

import android.view.View;
import android.view.ViewGroup;

import devlight.io.library.behavior.NavigationTabBarBehavior;
import devlight.io.library.ntb.NavigationTabBar;

public class BarLayoutChangeListener implements View.OnLayoutChangeListener {

    public final NavigationTabBarBehavior behavior;
    public final NavigationTabBar tabBar;

    public BarLayoutChangeListener(NavigationTabBarBehavior behavior, NavigationTabBar
            tabBar) {

        this.behavior = behavior;
        this.tabBar = tabBar;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // On every layout change this reapplies the behavior.mFloatingActionButton margin using the tab bar's own
        // translationY. For example, i of 100 and a translation of 30 give a margin of 70.
        if (behavior.mFloatingActionButton!=null&&behavior.mFloatingActionButton.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
            behavior.mFabTargetOffset = behavior.mFabDefaultBottomMargin - tabBar.getTranslationY();

            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) behavior.mFloatingActionButton.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) behavior.mFabTargetOffset);
            behavior.mFloatingActionButton.requestLayout();
        }
    }
}
