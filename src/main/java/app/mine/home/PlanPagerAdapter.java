package app.mine.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.health.yanhe.fragments.PlanFrag;

public class PlanPagerAdapter extends FragmentPagerAdapter
{
    public final PlanFrag fragment;

    public PlanPagerAdapter(PlanFrag fragment, FragmentManager manager)
    {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragment.fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragment.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return fragment.titles.get(position);
    }
}
