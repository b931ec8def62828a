// Stand-in for NavigationTabBar (devlight.io:navigationtabbar) NavigationTabBarBehavior: keeps the
// snackbar and floating action button that move with the bar and their bottom offsets, which the
// app's own listeners (app.ui.navbar.Bar*Listener) update.
package devlight.io.library.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import devlight.io.library.ntb.NavigationTabBar;

public class NavigationTabBarBehavior extends CoordinatorLayout.Behavior<NavigationTabBar> {
    public View mSnackBarLayout;
    public View mFloatingActionButton;
    public float mTargetOffset;
    public float mFabTargetOffset;
    public float mFabDefaultBottomMargin;

    /**
     * Here dependencies are only recorded; the library's behavior also moves the snackbar and
     * button with the bar and hides the bar on scroll.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, NavigationTabBar child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            mSnackBarLayout = dependency;
            return true;
        }
        if (dependency instanceof FloatingActionButton) {
            mFloatingActionButton = dependency;
            if (dependency.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                mFabDefaultBottomMargin = ((ViewGroup.MarginLayoutParams) dependency.getLayoutParams()).bottomMargin;
            }
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }
}
