/*
 * Supplies a fragment state pager with the health activity's fragments list, read on every call.
 * Every page title is blank.
 */
package app.family.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.family.FamilyHealthActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HealthPagerAdapter extends FragmentStatePagerAdapter {
    public final FamilyHealthActivity activity;

    public HealthPagerAdapter(FamilyHealthActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports an empty title, so a tab layout bound to this pager gets no text from
        // here.
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
