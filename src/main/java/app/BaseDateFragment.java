/*
 * Abstract fragment base that loads its data once per view, only after the view exists and the
 * fragment has been marked visible, in whichever order those two arrive. onViewCreated and
 * setUserVisibleHint each set their flag and call tryLoad, which runs loadData and clears
 * firstLoad. onDestroyView resets all three flags, so a recreated view loads again. Subclasses
 * call initDates to fill a 30-day millisecond window and show today's date in tv_time.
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

public abstract class BaseDateFragment<V extends ViewBinding> extends RxFragment {

    public V binding;

    public boolean viewCreated = false;
    public boolean visible = false;
    public boolean firstLoad = true;

    public int position;
    public long startMillis;
    public long endMillis;
    public DateTime today;

    public abstract void loadData();

    public void initDates() {
        today = new DateTime(System.currentTimeMillis());
        // startMillis is the last millisecond of today and endMillis the first millisecond of the
        // day 30 days earlier, so startMillis is greater than endMillis.
        DateTime startDate = today.millisOfDay().withMaximumValue();
        startMillis = startDate.getMillis();

        DateTime endDate = today.minusDays(30).withTimeAtStartOfDay();
        endMillis = endDate.getMillis();

        TextView tvTime = binding.getRoot().findViewById(R.id.tv_time);
        String todayTime = today.toString("yyyy-MM-dd");
        tvTime.setText(todayTime);
    }

    public final void tryLoad() {
        if (viewCreated && visible && firstLoad) {
            loadData();
            firstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstLoad = true;
        viewCreated = false;
        visible = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint arriving before the view exists only records visible, and onViewCreated then
        // performs the load.
        Log.i("TAGGGG", "setUserVisibleHint" + isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            tryLoad();
        } else {
            visible = false;
        }
    }

}
