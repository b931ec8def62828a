/*
 * Supplies a fragment state pager with pages taken from the attention activity's fragments and
 * titles lists. It reads both lists on every call, so they must stay index-aligned. Changing a
 * list does not refresh the pager until the adapter is notified.
 */
package app.family.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.family.FamilyAttentionActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class AttentionPagerAdapter extends FragmentStatePagerAdapter {
    public final FamilyAttentionActivity activity;

    public AttentionPagerAdapter(FamilyAttentionActivity activity, FragmentManager fm) {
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
        // Titles are indexed by the same position as fragments, so a titles list shorter than
        // fragments throws IndexOutOfBoundsException here.
        return activity.titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
