/*
 * Restyles the health tab layout's custom tab views as tabs change. A selected tab becomes a
 * raised rounded card with flat inner images and the selected text style. An unselected tab is
 * flattened, its inner images are raised and it gets the unselected text style. Every tab must
 * have a QMUIConstraintLayout custom view holding iv_gb, iv_icon and tv_title.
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

public class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public final FamilyHealthActivity activity;

    public TabStyleListener(FamilyHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        QMUIConstraintLayout layout = (QMUIConstraintLayout) tab.getCustomView();
        AppCompatImageView bg = tab.getCustomView().findViewById(R.id.iv_gb);
        bg.setElevation(0);
        AppCompatImageView icon = tab.getCustomView().findViewById(R.id.iv_icon);
        icon.setElevation(0);
        // 28 dp radius, 4 dp shadow elevation and 0.5 shadow alpha, the same values TabInitStyler
        // gives tab 0.
        layout.setRadiusAndShadow(
                AutoSizeUtils.dp2px(ContextProvider.getContext(), 28),
                AutoSizeUtils.dp2px(ContextProvider.getContext(), 4),
                0.5f
        );
        layout.setShadowColor(ContextProvider.getContext().getResources().getColor(R.color.black));
        TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
        tv.setTextAppearance(activity, R.style.text_select_style);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        QMUIConstraintLayout layout = (QMUIConstraintLayout) tab.getCustomView();
        // Zero radius and zero elevation remove the card's rounding and shadow; dp2px of 0 is 0
        // pixels.
        layout.setRadiusAndShadow(
                AutoSizeUtils.dp2px(ContextProvider.getContext(), 0),
                AutoSizeUtils.dp2px(ContextProvider.getContext(), 0),
                0.5f
        );
        AppCompatImageView bg = tab.getCustomView().findViewById(R.id.iv_gb);
        // The icon at elevation 2 is drawn above the background image at elevation 1.
        bg.setElevation(1);
        AppCompatImageView icon = tab.getCustomView().findViewById(R.id.iv_icon);
        icon.setElevation(2);
        layout.setShadowColor(ContextProvider.getContext().getResources().getColor(R.color.black));
        TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
        // The unselected text style undoes the selected style applied in onTabSelected.
        tv.setTextAppearance(activity, R.style.text_no_select_style);
    }

    /**
     * Reselecting a tab does nothing, so its selected styling stays as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
