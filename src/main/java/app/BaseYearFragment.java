/*
 * Base fragment for year-by-year data. initView and changeYear rebuild a Calendar from the current
 * time shifted by yearOffset and store a start and end in milliseconds. updateTitle then prints
 * the start's year, and changeYear also reloads. yearOffset is 0 for the current year and survives
 * view destruction, and the first load is gated once per view like the other base fragments.
 */
package app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.health.yanhe.doctor.R;

import androidx.viewbinding.ViewBinding;

import app.common.AppGlobals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseYearFragment<V extends ViewBinding> extends RxFragment {

    public V binding;

    public boolean created = false;
    public boolean visible = false;
    public boolean firstLoad = true;

    public SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    /**
     * Read from AppGlobals.context when the fragment is constructed, so that context must already
     * be set.
     */
    public String monthPattern = AppGlobals.context.getString(R.string.top_month);
    public SimpleDateFormat monthFormat = new SimpleDateFormat(monthPattern);

    public int yearOffset;
    public long yearStartMillis;
    public long yearEndMillis;

    public Calendar calendar;

    public abstract void loadData();

    /** 初始化年份区间，并绑定左右箭头。须在根视图就绪后调用 */
    public void initView() {
        // Calendar.getInstance keeps the current time of day, so both bounds carry it rather than
        // midnight.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 12);
        calendar.add(Calendar.YEAR, yearOffset);
        // With yearOffset -1, start is day 12 of last year; setting day 1 and adding a year then
        // makes the end day 1 of this year.
        yearStartMillis = calendar.getTimeInMillis();

        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.YEAR, 1);
        yearEndMillis = calendar.getTimeInMillis();

        updateTitle();
        binding.getRoot().findViewById(R.id.icon_calendar_chooes_left)
                .setOnClickListener(v -> changeYear(-1));
        binding.getRoot().findViewById(R.id.icon_calendar_chooes_right)
                .setOnClickListener(v -> changeYear(1));
    }

    /** 移动一年并重新加载 */
    public final void changeYear(int delta) {
        // The offset accumulates across presses, so two left presses give -2, and the same
        // computation as initView runs for that year.
        yearOffset += delta;
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 12);
        calendar.add(Calendar.YEAR, yearOffset);
        yearStartMillis = calendar.getTimeInMillis();

        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.YEAR, 1);
        yearEndMillis = calendar.getTimeInMillis();

        updateTitle();
        loadData();
    }

    public final void updateTitle() {
        TextView tvSelectedDate = binding.getRoot().findViewById(R.id.tv_selected_date);
        // Only the year of yearStartMillis is formatted, so the label reads as the four-digit
        // year.
        tvSelectedDate.setText(yearFormat.format(yearStartMillis));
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
