/*
 * Feeds the blood-oxygen screen's fragments to a ViewPager. Each page, the page count and each
 * title are read from the BOActivity passed in, by position.
 */
package app.bloodoxygen.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.bloodoxygen.BOActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class BloodOxygenPagerAdapter extends FragmentStatePagerAdapter {
    public final BOActivity activity;

    public BloodOxygenPagerAdapter(BOActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }


    @Override
    public Fragment getItem(int i) {
        return (Fragment) BOActivity.getFragments(activity).get(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This override only delegates, so the state adapter still saves and removes the page's
        // fragment as usual.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return BOActivity.getFragmentList(activity).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}
