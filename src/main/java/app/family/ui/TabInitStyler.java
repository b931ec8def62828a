/*
 * Applies the selected-tab look to tab 0 of the health activity's tab layout, the same styling
 * TabStyleListener gives a newly selected tab.
 */
package app.family.ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.family.FamilyHealthActivity;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import app.core.ContextProvider;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TabInitStyler implements Runnable {
    public final FamilyHealthActivity activity;

    public TabInitStyler(FamilyHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Tab 0 must exist and have a QMUIConstraintLayout as its custom view, or this throws.
        TabLayout.Tab tabAt = activity.binding.tabLayout.getTabAt(0);
        QMUIConstraintLayout layout = (QMUIConstraintLayout) tabAt.getCustomView();
        AppCompatImageView bg = tabAt.getCustomView().findViewById(R.id.iv_gb);
        // Zero elevation on the inner images keeps them flat inside the raised card; unselected
        // tabs give them 1 and 2.
        bg.setElevation(0);
        AppCompatImageView icon = tabAt.getCustomView().findViewById(R.id.iv_icon);
        icon.setElevation(0);

        // A radius of 28 dp, a shadow elevation of 4 dp and a shadow alpha of 0.5 make the
        // selected tab a raised rounded card.
        layout.setRadiusAndShadow(AutoSizeUtils.dp2px(ContextProvider.getContext(), 28), AutoSizeUtils.dp2px(ContextProvider.getContext(), 4), 0.5f);
        layout.setShadowColor(ContextProvider.getContext().getResources().getColor(R.color.black));


        TextView tv = tabAt.getCustomView().findViewById(R.id.tv_title);
        tv.setTextAppearance(activity, R.style.text_select_style);
    }
}
