/*
 * Keeps the behavior's snackbar layout and floating action button above the tab bar by recomputing
 * their bottom margins on each frame of the bar's translation animation.
 */
package app.ui.navbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import devlight.io.library.behavior.NavigationTabBarBehavior;
import devlight.io.library.ntb.NavigationTabBar;

public class BarTranslationListener implements ViewPropertyAnimatorUpdateListener {

    /**
     * Its snackbar, button and offset fields are read and written on every update.
     */
    public final NavigationTabBarBehavior behavior;
    public final NavigationTabBar tabBar;

    public BarTranslationListener(NavigationTabBarBehavior behavior, NavigationTabBar
            tabBar) {

        this.behavior = behavior;
        this.tabBar = tabBar;
    }

    @Override
    public void onAnimationUpdate(View view) {

        if (behavior.mSnackBarLayout!=null&&behavior.mSnackBarLayout.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
            // Bar height minus the animated view's translationY: a 56 px bar moved 20 px down
            // gives 36.
            behavior.mTargetOffset = tabBar.getBarHeight() - view.getTranslationY();

            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) behavior.mSnackBarLayout.getLayoutParams();
            // The float offset is cast to int, dropping any fraction, and the other three margins
            // are kept.
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) behavior.mTargetOffset);
            behavior.mSnackBarLayout.requestLayout();
        }
        // This margin uses behavior.mFabDefaultBottomMargin instead of bar height, with the same truncation. Views
        // without MarginLayoutParams are left alone.
        if (behavior.mFloatingActionButton!=null&&behavior.mFloatingActionButton.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) behavior.mFloatingActionButton.getLayoutParams();
            behavior.mFabTargetOffset = behavior.mFabDefaultBottomMargin - view.getTranslationY();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) behavior.mFabTargetOffset);
            // requestLayout makes the new margin take effect in the next layout pass.
            behavior.mFloatingActionButton.requestLayout();
        }
    }
}
