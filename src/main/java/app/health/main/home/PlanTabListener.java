package app.health.main.home;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.PlanFrag;

/**
 * The selected tab of the Plan page shows its title in the tab_item_text view, as PlanFrag sets up
 * for the first tab; an unselected tab goes back to the plain title.
 */
public class PlanTabListener implements TabLayout.OnTabSelectedListener {
    public final PlanFrag fragment;

    public PlanTabListener(PlanFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView tabView = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.tab_item_text, null);
        tabView.setText(fragment.titles.get(tab.getPosition()));
        tab.setCustomView(tabView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
