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

        // On every layout change this reapplies the behavior.e margin using the tab bar's own
        // translationY. For example, i of 100 and a translation of 30 give a margin of 70.
        if (behavior.e!=null&&behavior.e.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
            behavior.h = behavior.i - tabBar.getTranslationY();

            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) behavior.e.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) behavior.h);
            behavior.e.requestLayout();
        }
    }
}
