package g.l.a.p1.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.health.yanhe.calendar.week.WeekCalendarView;
import com.health.yanhe.calendar.week.WeekView;

import d.z.d0;

import org.joda.time.DateTime;

/**
 * Pager adapter for the week views. This is fairly standard except the {@link #instantiateItem(ViewGroup, int)}
 * methods have been overridden to create and return {@link WeekView} objects instead.
 */
public class WeekPagerAdapter extends PagerAdapter {

    public Context context;
    public TypedArray attributes;
    public WeekCalendarView calendarView;
    public SparseArray<WeekView> weekViews;

    /**
     * Reference date for the page positions, derived from today's day of the week
     */
    public DateTime baseDate;

    public WeekPagerAdapter(Context context, TypedArray attributes, WeekCalendarView calendarView) {

        this.context = context;
        this.attributes = attributes;
        this.calendarView = calendarView;
        this.weekViews = new SparseArray<>();

        DateTime now = new DateTime();
        // The modulo turns a result of 7 into 0, so the offset stays within 0 to 6.
        int dayOfWeek = now.getDayOfWeek() % 7;

        // A zero offset leaves the current moment as the base date.
        this.baseDate = now.plusDays(-dayOfWeek);
    }

    /**
     * Creates a {@link WeekView} for a particular date position in the {@link ViewPager}
     *
     * @param position the page position in the pager adapter
     * @return the week view for that position
     */
    public WeekView createWeekView(int position) {

        // Positions are offset by d0.a's result for baseDate's own fields, so a page index is not
        // a plain week count from baseDate.
        DateTime date = baseDate.plusWeeks(position - d0.a(1970, 0, 1, baseDate.getYear(),
                baseDate.getMonthOfYear() - 1, baseDate.getDayOfMonth()));

        WeekView weekView = new WeekView(context, attributes, date);
        // The view id equals its page position.
        weekView.setId(position);
        weekView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Week clicks go to the calendar view.
        weekView.setOnWeekClickListener(calendarView);
        weekView.invalidate();
        // Cached here so instantiateItem reuses the view instead of building a second one.
        weekViews.put(position, weekView);

        return weekView;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {

        collection.removeView((View) view);
        // The cache entry is dropped too, so a revisited position gets a fresh view.
        weekViews.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        // createWeekView stores the new view in weekViews, so the lookups below find it.
        if (weekViews.get(position) == null)
            createWeekView(position);

        collection.addView(weekViews.get(position));
        return weekViews.get(position);
    }

    /**
     * Returns the fixed number of week pages in the pager
     *
     * @return the number of views
     */
    @Override
    public int getCount() {
        // Valid positions run from 0 to 3548.
        return 3549;
    }

    /**
     * Always reports the item as changed so the pager recreates it
     *
     * @param object the object to be calculated
     * @return {@link #POSITION_NONE}
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the WeekView itself, as returned by instantiateItem.
        return view == object;
    }
}
