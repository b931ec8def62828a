/*
 * Base fragment for day-by-day data. initView shows selectedDate and wires the two arrows to
 * changeDate, which shifts the day, refreshes the label and reloads. The first load is gated once
 * per view after creation and visibility, like the other base fragments. onDestroyView also nulls
 * binding, so initView or changeDate called after it throws NullPointerException.
 */
package app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.health.yanhe.doctor.R;

import androidx.viewbinding.ViewBinding;

import org.joda.time.DateTime;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * <p>
 * 抽象 Fragment，显示选定的日期及其前后箭头。
 * 子类负责拉取并展示数据（{@link #loadData()}）。
 */
public abstract class BaseDayPickerFragment<V extends ViewBinding> extends RxFragment {

    public V binding;

    public boolean created = false;
    public boolean visible = false;
    public boolean firstLoad = true;

    public String datePattern = "yyyy-MM-dd";
    public String timePattern = "HH:00";

    public DateTime selectedDate;

    public abstract void loadData();

    /** 初始化日期与按钮，须在根视图就绪后调用 */
    public void initView() {
        // selectedDate survives onDestroyView, so a recreated view shows the last chosen day
        // rather than today.
        if (selectedDate == null) {
            selectedDate = new DateTime();
        }
        TextView tvSelectedDate = binding.getRoot().findViewById(R.id.tv_selected_date);
        tvSelectedDate.setText(selectedDate.toString(datePattern));
        binding.getRoot().findViewById(R.id.icon_calendar_chooes_left)
                .setOnClickListener(v -> changeDate(-1));
        binding.getRoot().findViewById(R.id.icon_calendar_chooes_right)
                .setOnClickListener(v -> changeDate(1));
    }

    /** 左右箭头点击后调用 */
    public void changeDate(int delta) {
        if (selectedDate == null) {
            selectedDate = new DateTime();
        }
        // plusDays crosses month and year ends, and the arrows' delta of -1 or 1 moves exactly one
        // calendar day.
        selectedDate = selectedDate.plusDays(delta);
        TextView tvSelectedDate = binding.getRoot().findViewById(R.id.tv_selected_date);
        tvSelectedDate.setText(selectedDate.toString(datePattern));
        // Reloads directly rather than through tryLoad, so it runs whatever the visible and
        // firstLoad flags say.
        loadData();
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
        binding = null;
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
