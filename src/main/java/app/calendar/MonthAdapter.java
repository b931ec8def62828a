/*
 * Recycler adapter over Month items that carries the calendar delegate and a start and end year.
 * Its view holder treats each item view as a YearView and configures it with the delegate when the
 * holder is built. An item view of another type therefore throws ClassCastException.
 */
package app.calendar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseRecyclerAdapter;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.Month;
import com.haibin.calendarview.YearView;

public final class MonthAdapter extends BaseRecyclerAdapter<Month> {
    public CalendarViewDelegate config;
    public int startYear;
    public int endYear;
    public MonthAdapter(Context context) {
        super(context);
    }


    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public MonthViewHolder(View itemView, CalendarViewDelegate config) {
            super(itemView);
            yearView = (YearView) itemView;
            yearView.setup(config);
        }
    }
}
