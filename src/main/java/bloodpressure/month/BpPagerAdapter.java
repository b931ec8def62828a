/*
 * Supplies the activity's fragments and tab titles, by position, to a pager that saves fragment
 * state.
 */
package bloodpressure.month;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.bloodpressure.BPActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class BpPagerAdapter extends FragmentStatePagerAdapter {
    public final BPActivity activity;

    public BpPagerAdapter(BPActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages and the count come from two separate static accessors, so both lists must have the
        // same order and length, and the titles use the same indexes.
        return BPActivity.getFragments(activity).get(position);
    }

    @Override
    public int getCount() {
        return BPActivity.getFragmentList(activity).size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only defers to the base class, which removes the fragment and keeps its saved state.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }
}
