/*
 * Pages through 816 months starting at January 1970, building a MonthView for each page on demand.
 * A page's view is cached in a SparseArray only while it is instantiated, and destroyItem drops
 * it, so a page that comes back is built fresh. getItemPosition returns POSITION_NONE, so every
 * page is recreated after notifyDataSetChanged.
 */
package app.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.health.yanhe.calendar.month.MonthCalendarView;
import com.health.yanhe.calendar.month.MonthView;

/**
 * 该类型的月份将显示在MonthView中
 * 它是ViewPager的PagerAdapter
 */
public class MonthPagerAdapter extends PagerAdapter {
    public Context context;
    public TypedArray attrs;
    //接收MonthView的日期点击
    public MonthCalendarView rootView;
    public SparseArray<MonthView> views;

    public MonthPagerAdapter(Context context, TypedArray attrs, MonthCalendarView rootView) {
        this.context = context;
        this.attrs = attrs;
        this.rootView = rootView;
        this.views = new SparseArray<>();
    }

    @Override
    public int getCount() {
        // 816 is 68 years of 12 months, so position 815 maps to 1970 + 67 = 2037, month 11, which
        // is December.
        return 816;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(views.get(position) == null) {
            //由pager的位置得到对应的年份和月份，从1970年1月开始
            int[] date = new int[]{position / 12 + 1970, position % 12};
            MonthView monthView = new MonthView(context, attrs, date[0], date[1]);
            monthView.setId(position);
            monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            monthView.invalidate();
            // Date clicks inside the page are reported to the enclosing MonthCalendarView.
            monthView.setOnDateClickListener(rootView);
            views.put(position, monthView);
        }
        // The view is added from the cache whether it was just built or was still held from an
        // earlier instantiateItem.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        //ViewPager为了检测哪些页面要被缓存，哪些页面要被刷新，当调用getItemPosition()的时候，返回POSITION_NONE会让每一页都被刷新。
        return POSITION_NONE;
    }
}
