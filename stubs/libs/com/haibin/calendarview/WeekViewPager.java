// Stand-in for haibin CalendarView (com.haibin:calendarview) WeekViewPager: the area of the
// CalendarView that shows the week page.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public final class WeekViewPager extends FrameLayout {
    WeekViewPager(Context context) {
        super(context);
    }
}
