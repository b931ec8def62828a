/*
 * Supplies the sleep activity's pages to a ViewPager, reading the fragments, page count and titles
 * from SleepActivity. As a FragmentStatePagerAdapter, it may destroy off-screen fragments and keep
 * only their saved state.
 */
package sleep.report;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.sleep.SleepActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class SleepPagerAdapter extends FragmentStatePagerAdapter {
    public final SleepActivity activity;

    public SleepPagerAdapter(SleepActivity sleepActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = sleepActivity;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        super.destroyItem(viewGroup, i, obj);
    }

    @Override
    public int getCount() {
        // The count comes from the tab fragment list, while getItem and getPageTitle index the
        // fragment and title lists, so those lists need at least as many entries.
        return SleepActivity.getTabFragments(this.activity).size();
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) SleepActivity.getFragments(this.activity).get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.activity.titles.get(i);
    }
}
