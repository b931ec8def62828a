package app.ui.navbar;

import android.view.View;
import android.view.ViewGroup;

import d.j.i.c0;

import devlight.io.library.behavior.NavigationTabBarBehavior;
import devlight.io.library.ntb.NavigationTabBar;

public class BarTranslationListener implements c0 {

    public final NavigationTabBarBehavior behavior;
    public final NavigationTabBar tabBar;

    public BarTranslationListener(NavigationTabBarBehavior behavior, NavigationTabBar
            tabBar) {

        this.behavior = behavior;
        this.tabBar = tabBar;
    }

    @Override
    public void a(View view) {

        // The bottom margin equals bar height minus the view's translationY, truncated to int. For
        // example, a height of 56 and a translation of 20 give 36.
        if (behavior.d_4!=null&&behavior.d_4.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
            behavior.g = tabBar.getBarHeight() - view.getTranslationY();

            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) behavior.d_4.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) behavior.g);
            behavior.d_4.requestLayout();
        }
        // This margin uses behavior.i instead of bar height, with the same truncation. Views
        // without MarginLayoutParams are left alone.
        if (behavior.e!=null&&behavior.e.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) behavior.e.getLayoutParams();
            behavior.h = behavior.i - view.getTranslationY();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) behavior.h);
            behavior.e.requestLayout();
        }
    }
}
