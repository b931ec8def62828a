/*
 * Supplies the step screen's pages: titles come from the activity's titles list, the page count
 * from getPageFragmentList and each page from getPageFragments. Positions index all three, so the
 * title list must be at least as long as the count, and both fragment lists must agree in size.
 */
package app.step.chart;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.step.StepActivity;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class StepPagerAdapter extends FragmentStatePagerAdapter {
    public final StepActivity activity;

    public StepPagerAdapter(StepActivity act, FragmentManager fm) {
        super(fm);
        activity = act;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }

    @Override
    public int getCount() {
        return StepActivity.getPageFragmentList(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) StepActivity.getPageFragments(activity).get(position);
    }
}
