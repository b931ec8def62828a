/*
 * Supplies the sport screen's tab fragments and titles to a pager. getCount reads getTabFragments,
 * while getItem and getPageTitle index getFragments and titles. All three lists therefore need
 * matching sizes.
 */
package app.sport.stats;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.sport.SportActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class SportPagerAdapter extends FragmentStatePagerAdapter {

    public final SportActivity activity;

    public SportPagerAdapter(SportActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        super.destroyItem(container, position, obj);
    }

    @Override
    public int getCount() {
        return SportActivity.getTabFragments(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) SportActivity.getFragments(activity).get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.activity.titles.get(position);
    }
}
