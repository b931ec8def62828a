/*
 * Acts on a WeekViewPager by reading and writing its delegate state directly: the selected and
 * index calendars, the select mode and the registered listeners. For a genuine page change it
 * picks a day in the new week, clamps it into the allowed range and updates the week view and its
 * parent layout. It then fires the inner, select and year listeners as the mode allows. The
 * week-change listener fires for any visible, unflagged page whose view is found.
 */
package app.calendar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekViewPager;

import d.z.d0;

import java.util.List;

/**
 * Reacts to week page changes by moving the selection into the newly shown week and notifying
 * listeners. pager.isUpdateWeekView is cleared on every exit path.
 */
public class CalendarPageListener implements ViewPager.OnPageChangeListener {

    public final WeekViewPager pager;

    public CalendarPageListener(WeekViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A hidden pager only clears pager.isUpdateWeekView, with no selection change and no callback.
        if (pager.getVisibility() != View.VISIBLE) {
            pager.isUpdateWeekView = false;
            return;
        }
        // While pager.isUpdateWeekView is set, this page change is consumed without updating the selection.
        if (pager.isUpdateWeekView) {
            pager.isUpdateWeekView = false;
            return;
        }
        // Pages are looked up by their position tag; a page not yet built returns null and the
        // change is dropped.
        BaseWeekView view = pager.findViewWithTag(position);
        if (view == null){
            pager.isUpdateWeekView = false;
            return;
        }
        // Mode 0 follows mSelectedCalendar, and other modes follow mIndexCalendar.
        Calendar calendar = pager.mDelegate.mSelectMode != 0 ? pager.mDelegate.mIndexCalendar : pager.mDelegate.mSelectedCalendar;
        // pager.isUpdateWeekView is false here because the branch above returns otherwise, so this is always
        // true.
        boolean isNotInvoke = !pager.isUpdateWeekView;
        // Without a parent layout, inner listener or items, the selection is left alone, but the
        // week-change listener below still fires.
        if (view.mParentLayout != null && view.mDelegate.mInnerListener != null && view.mItems != null && view.mItems.size() != 0){
            int pos = d0.c(calendar.year, calendar.month, calendar.day, view.mDelegate.mWeekStart);
            // When this week holds mCurrentDate, its index replaces the one from the previous
            // selection.
            if (view.mItems.contains(view.mDelegate.mCurrentDate)) {
                pos = d0.c(view.mDelegate.mCurrentDate.year, view.mDelegate.mCurrentDate.month, view.mDelegate.mCurrentDate.day, view.mDelegate.mWeekStart);
            }
            Calendar newCalendar = view.mItems.get(pos);
            if (view.mDelegate.mSelectMode != 0) {
                if (view.mItems.contains(view.mDelegate.mSelectedCalendar)) {
                    newCalendar = view.mDelegate.mSelectedCalendar;
                } else {
                    // In non-zero modes, a week without the selected calendar gets mCurrentItem
                    // -1, and the mode-0 assignment further down does not overwrite it.
                    view.mCurrentItem = -1;
                }
            }
            if (!view.isInRange(newCalendar)) {
                java.util.Calendar calendar1 = java.util.Calendar.getInstance();
                // Months are 1-based in these calendars and 0-based in java.util.Calendar, hence
                // the -1; both dates share one instance, so the same time of day cancels out in
                // the comparison.
                calendar1.set(view.mDelegate.mMinYear, view.mDelegate.mMinYearMonth - 1, view.mDelegate.mMinYearDay);
                long minL = calendar1.getTimeInMillis();
                calendar1.set(newCalendar.year, newCalendar.month - 1, newCalendar.day);
                long seleL = calendar1.getTimeInMillis();
                //选中日期早于最小日期时取第一个范围内的日期，否则取超出范围前的最后一个日期
                boolean isLeftL = seleL < minL;
                // In a week whose third item is the minimum date, the loop stops at i = 2; if
                // instead the first out-of-range item is the fifth, pos becomes 3. These defaults
                // apply only when no item breaks the loop.
                pos = isLeftL ? 6 : 0;
                for (int i = 0; i < view.mItems.size(); i++) {
                    boolean inRange = view.isInRange(view.mItems.get(i));
                    if (isLeftL && inRange) {
                        pos = i;
                        break;
                    }
                    if (!isLeftL && !inRange) {
                        pos = i - 1;
                        break;
                    }
                }
                newCalendar = view.mItems.get(pos);
            }
            // Marks whether the chosen day equals mCurrentDate before any listener sees it.
            newCalendar.isCurrentDay = newCalendar.equals(view.mDelegate.mCurrentDate);
            view.mDelegate.mInnerListener.onWeekDateSelected(newCalendar,false);
            // Recomputed from the final chosen day, because clamping or the carried-over selection
            // may have replaced it.
            int index = d0.c(newCalendar.year, newCalendar.month, newCalendar.day, view.mDelegate.mWeekStart);
            view.mParentLayout.updateSelectWeek(index);

            CalendarView.OnCalendarSelectListener listener = view.mDelegate.mCalendarSelectListener;
            // Only mode 0 reports the new day to the outer select listener, and it passes isClick
            // as false.
            if (listener != null && isNotInvoke && view.mDelegate.mSelectMode == 0) {
                listener.onCalendarSelect(newCalendar, false);
            }
            view.mParentLayout.updateContentViewTranslateY();
            if (view.mDelegate.mSelectMode == 0) {
                view.mCurrentItem = pos;
            }
            // Runs before mIndexCalendar is reassigned, so it compares with and reports the
            // previous index calendar's year.
            if (!view.mDelegate.isShowYearSelectedLayout && view.mDelegate.mIndexCalendar != null && calendar.year != view.mDelegate.mIndexCalendar.year && view.mDelegate.mYearChangeListener != null) {
                //联动增减年
                view.mDelegate.mYearChangeListener.onYearChange(view.mDelegate.mIndexCalendar.year);
            }

            view.mDelegate.mIndexCalendar = newCalendar;
            view.invalidate();
        }

        WeekViewPager currentPager = pager;
        CalendarView.OnWeekChangeListener listener = currentPager.mDelegate.mWeekChangeListener;
        if (listener != null ) {
            List<Calendar> calendars = currentPager.getCurrentWeekCalendars();
            listener.onWeekChange(calendars);
        }
        pager.isUpdateWeekView = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
