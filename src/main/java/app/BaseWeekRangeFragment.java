/*
 * Base fragment for week-by-week data over a Monday-to-Sunday range. initView and changeWeek both
 * derive weekStart and weekEnd from selectedDate and call updateTitle, which writes the range into
 * tv_selected_date and the start day into the DataWeekView. changeWeek then reloads. The first
 * load is gated once per view like the other base fragments, and selectedDate survives view
 * destruction.
 */
package app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.health.yanhe.doctor.R;
import com.health.yanhe.views.DataWeekView;

import androidx.viewbinding.ViewBinding;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseWeekRangeFragment<V extends ViewBinding> extends RxFragment {

    public V binding;

    public boolean created = false;
    public boolean visible = false;
    public boolean firstLoad = true;

    public String datePattern = "yyyy-MM-dd";
    public String rangePattern = "MM-dd";
    /**
     * Built once from rangePattern when the fragment is constructed, so later changes to
     * rangePattern do not affect rangeFormat.
     */
    public SimpleDateFormat rangeFormat = new SimpleDateFormat(rangePattern);

    public DateTime selectedDate;
    public DateTime weekStart;
    public DateTime weekEnd;

    public abstract void loadData();

    /** 初始化一周区间，并绑定左右箭头。须在根视图就绪后调用 */
    public void initView() {
        if (selectedDate == null) {
            selectedDate = new DateTime();
        }
        // Joda's ISO days run from Monday as 1 to Sunday as 7 and keep the time of day, so a
        // Wednesday selection gives a weekStart two days earlier and a weekEnd four days later.
        weekStart = selectedDate.withDayOfWeek(1);
        weekEnd = selectedDate.withDayOfWeek(7);
        updateTitle();
        binding.getRoot().findViewById(R.id.icon_calendar_chooes_left)
                .setOnClickListener(v -> changeWeek(-1));
        binding.getRoot().findViewById(R.id.icon_calendar_chooes_right)
                .setOnClickListener(v -> changeWeek(1));
    }

    /** 移动一周并重新加载 */
    public final void changeWeek(int delta) {
        if (selectedDate == null) {
            selectedDate = new DateTime();
        }
        // Moving by whole weeks keeps the same weekday, so the recomputed range is always the
        // adjacent Monday-to-Sunday block.
        selectedDate = selectedDate.plusWeeks(delta);
        weekStart = selectedDate.withDayOfWeek(1);
        weekEnd = selectedDate.withDayOfWeek(7);
        updateTitle();
        loadData();
    }

    /**
     * Needs weekStart and weekEnd from initView or changeWeek first, or toString throws
     * NullPointerException.
     */
    public final void updateTitle() {
        TextView tvSelectedDate = binding.getRoot().findViewById(R.id.tv_selected_date);
        String start = weekStart.toString(datePattern);
        String end = weekEnd.toString(datePattern);
        tvSelectedDate.setText(start + " - " + end);
        DataWeekView dataWeek  = binding.getRoot().findViewById(R.id.data_view);
        dataWeek.binding.lastX.setText(weekStart.toString("MM/dd"));
    }

    public final void tryLoad() {
        if (created && visible && firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstLoad = true;
        created = false;
        visible = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("TAGGGG", "setUserVisibleHint" + isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            tryLoad();
        } else {
            visible = false;
        }
    }
}
