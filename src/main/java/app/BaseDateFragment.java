package app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.health.yanhe.doctor.R;

import d.c0.a;

import org.joda.time.DateTime;

/**
 * Loads data once per view lifetime, when the view exists and the page is visible, whichever comes
 * last.
 */
public abstract class BaseDateFragment<V extends a> extends g.v.a.c.a.a {

    public V binding;

    public boolean viewCreated = false;
    public boolean visible = false;
    public boolean firstLoad = true;

    public int position;
    public long startMillis;
    public long endMillis;
    public DateTime today;

    public abstract void loadData();

    /**
     * binding must be set and its root must contain tv_time, which shows today as yyyy-MM-dd.
     */
    public void initDates() {
        today = new DateTime(System.currentTimeMillis());
        DateTime startDate = today.g().f();
        startMillis = startDate.iMillis;

        DateTime endDate = today.a(30).h();
        endMillis = endDate.iMillis;

        TextView tvTime = binding.getRoot().findViewById(R.id.tv_time);
        String todayTime = today.a("yyyy-MM-dd");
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
        // After this reset, a recreated view loads again only after a new visible hint.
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
        Log.i("TAGGGG", "setUserVisibleHint" + isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            tryLoad();
        } else {
            visible = false;
        }
    }

}
