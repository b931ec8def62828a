package app.calendar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Month;
import com.haibin.calendarview.YearView;

import app.calendar.j_2;

public final class MonthAdapter extends g.k.a.a<Month> {
    public j_2 config;
    public int startYear;
    public int endYear;
    public MonthAdapter(Context context) {
        super(context);
    }


    /**
     * Each item view must be a YearView or the cast throws. The config is applied once, when the
     * holder is created.
     */
    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public MonthViewHolder(View itemView, j_2 config) {
            super(itemView);
            yearView = (YearView) itemView;
            yearView.setup(config);
        }
    }
}
