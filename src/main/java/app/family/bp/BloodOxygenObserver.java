/*
 * Turns a blood-oxygen reply into chart entries on the fragment, then sets the empty-state groups,
 * the headline value and the chart's scroll position. It appends to fragment.items and relies on
 * loadData having cleared that list first. Errors only reach the base handler, so the chart stays
 * as loadData emptied it.
 */
package app.family.bp;

import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.respond.BoRespond;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import bloodoxygen.adapter.OxygenEntry;

import java.util.List;

public class BloodOxygenObserver extends ResponseObserver {

    public final BloodOxygenFragment fragment;

    public BloodOxygenObserver(BloodOxygenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {

        List<BoRespond> boList =
                ((BasicResponse) response).getListData(BoRespond.class);

        // A day counts as data only when its minimum is non-zero. Every row is still added, so the
        // chart keeps one slot per returned day.
        boolean hasData = false;
        for (BoRespond bo : boList) {

            if (bo.getMinBo() != 0) {

                hasData = true;
            }
            fragment.items.add(new OxygenEntry(bo.getMaxBo(), bo.getMinBo(), bo.getDayTimestamp()));
        }

        fragment.binding.emptyLayout.groupFirst.setVisibility(hasData ? View.VISIBLE : View.GONE);
        fragment.binding.emptyLayout.groupSecond.setVisibility(hasData ? View.GONE : View.VISIBLE);

        // 默认选中最后一项
        if (!boList.isEmpty() && fragment.items.get(boList.size() - 1).value != 0) {

            // The last day is selected only when its maximum is non-zero, so an empty trailing day
            // is not highlighted.
            fragment.items.get(boList.size() - 1).selected = true;
        }
        if (!hasData) {

            fragment.binding.healthContentView.setLeftValue(fragment.getString(R.string.health_default_value));
        } else {

            // Even when other days have data, the last day may be empty; a zero minimum there
            // shows the default text. Otherwise equal values print once, e.g. min 98 and max 98
            // give "98%", while 95 and 98 give "95%-98%".
            if (fragment.items.get(boList.size() - 1).minValue == 0) {

                fragment.binding.healthContentView.setLeftValue(fragment.getString(R.string.health_default_value));
            } else {

                fragment.binding.healthContentView.setLeftValue((fragment.items.get(boList.size() - 1).minValue
                        == fragment.items.get(boList.size() - 1).value
                        ? "" : fragment.items.get(boList.size() - 1).minValue + "%-")
                        + fragment.items.get(boList.size() - 1).value + "%");
            }

        }

        if (fragment.items != null) {

            fragment.binding.dataWeekView.setData(fragment.items);
        }
        // Scrolls to the most recent day, which is the one selected above.
        fragment.binding.dataWeekView.getBinding().recyclerView.scrollToPosition(boList.size() - 1);
    }

    /**
     * Failures leave the chart as loadData emptied it and are passed to the base handling.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
