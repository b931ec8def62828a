/*
 * Supplies the heat screen's pager with its fragments and tab titles, reading them from the owning
 * HeatActivity each time the pager asks.
 */
package app.heat.kcal;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.heat.HeatActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class HeatPagerAdapter extends FragmentStatePagerAdapter {

    public final HeatActivity activity;
    public HeatPagerAdapter(HeatActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The count comes from getPagerFragments while getItem reads getFragmentList, so every
        // position below this count must also be valid in that list and in tabTitles.
        return HeatActivity.getPagerFragments(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) HeatActivity.getFragmentList(activity).get(position);
    }

    //Tab标题
    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }

}
