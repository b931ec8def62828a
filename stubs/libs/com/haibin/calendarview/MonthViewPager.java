// Stand-in for haibin CalendarView (com.haibin:calendarview) MonthViewPager: the area of the
// CalendarView that shows the month page.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public final class MonthViewPager extends FrameLayout {
    MonthViewPager(Context context) {
        super(context);
    }
}
