package app.family.bp;

import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.respond.HeartRespond;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import bloodoxygen.adapter.OxygenEntry;

import java.util.List;

public class HeartRateObserver extends ResponseObserver {

    public final HeartRateFragment fragment;

    public HeartRateObserver(HeartRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        List<HeartRespond> dataList = ((BasicResponse) obj).getListData(HeartRespond.class);
        boolean hasData = false;
        for (HeartRespond respond : dataList) {
            if (respond.getMinHr() != 0) {
                hasData = true;
            }
            fragment.items.add(new OxygenEntry(respond.getMaxHr(), respond.getMinHr(), respond.getDayTimestamp()));
        }
        fragment.binding.includedHeader.groupFirst.setVisibility(hasData ? View.VISIBLE : View.GONE);
        fragment.binding.includedHeader.groupSecond.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!dataList.isEmpty() && ((OxygenEntry) fragment.items.get(dataList.size() - 1)).value != 0) {
            ((OxygenEntry) fragment.items.get(dataList.size() - 1)).selected = true;
        }
        if (!hasData) {
            fragment.binding.contentView.setLeftValue(fragment.getString(R.string.health_default_value));
        } else {
            if (((OxygenEntry) fragment.items.get(dataList.size() - 1)).minValue == 0) {
                fragment.binding.contentView.setLeftValue(fragment.getString(R.string.health_default_value));
            } else {
                fragment.binding.contentView.setLeftValue(((OxygenEntry) fragment.items.get(dataList.size() - 1)).minValue
                        == ((OxygenEntry) fragment.items.get(dataList.size() - 1)).value ?
                        ((OxygenEntry) fragment.items.get(dataList.size() - 1)).value + ""
                        : ((OxygenEntry) fragment.items.get(dataList.size() - 1)).minValue +
                        "-" + ((OxygenEntry) fragment.items.get(dataList.size() - 1)).value);
            }
        }
        if (fragment.items != null) {
            fragment.binding.weekView.setData(fragment.items);
        }
        fragment.binding.weekView.getBinding().recyclerView.scrollToPosition(dataList.size() - 1);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }

    @Override
    public void onComplete() {
    }
}
