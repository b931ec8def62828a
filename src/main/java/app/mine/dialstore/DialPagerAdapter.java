/*
 * Feeds a view pager straight from the fragment list and tab title list held by a
 * DialManagerActivity. getCount uses the fragment list's size and getPageTitle indexes tabTitles
 * with the same position, so the two lists must stay the same length and order.
 */
package app.mine.dialstore;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.health.yanhe.mine.store.DialManagerActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class DialPagerAdapter extends FragmentStatePagerAdapter {

    public final DialManagerActivity activity;

    public DialPagerAdapter(DialManagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only delegates, so the state adapter's default saving and removal of pages is kept.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
