/*
 * A FragmentStatePagerAdapter for HeartActivity's pages. The page count and fragments come from
 * the activity's static accessors, and the tab titles come from its titles list.
 */
package app.heart.chart;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.heartrate.HeartActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * 心率
 */

public class HeartPagerAdapter extends FragmentStatePagerAdapter {

    public final HeartActivity activity;

    public HeartPagerAdapter(HeartActivity activity, FragmentManager fm) {
        super(fm);

        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The count comes from getFragmentList, but items come from getFragments and titles from
        // titles. Every position below this count must be valid in those two lists as well.
        return HeartActivity.getFragmentList(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        return HeartActivity.getFragments(activity).get(position);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}
