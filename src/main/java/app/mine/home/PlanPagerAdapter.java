package app.mine.home;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.health.yanhe.fragments.PlanFrag;

import d.p.a.z;

public class PlanPagerAdapter extends z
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
