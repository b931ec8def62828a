/*
 * Shows a followed user's blood-oxygen history as a scrolling day chart. onCreateView inflates the
 * layout, reads the user id from the arguments, registers the chart adapter over the items list
 * and calls initDates. loadData then empties that list and asks the server for the current date
 * window. BloodOxygenObserver writes the reply back into items and into the binding. The observer
 * looks items up by positions in the reply, so items must hold nothing except the latest reply.
 */
package app.family.bp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.request.UserDataRequest;
import com.health.yanhe.fragments.DataBean.BloodOxygenBean;

import d.z.d0;

import app.BaseDateFragment;
import bloodoxygen.adapter.FamilyBloodOxygenAdapter;
import bloodoxygen.adapter.OxygenEntry;
import app.databinding.FamilySingleHealthBaseBinding;
import app.formmap.FormNameMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧数据
 */
public class BloodOxygenFragment extends BaseDateFragment<FamilySingleHealthBaseBinding> {

    /**
     * One list instance is registered with the chart once and then refilled in place on each load,
     * so the chart and BloodOxygenObserver always share it.
     */
    public List<OxygenEntry> items;

    /**
     * The fragment's binding, for the chart adapter's selection callback.
     */
    public static FamilySingleHealthBaseBinding bindingOf(BloodOxygenFragment fragment) {
        return fragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bo_health_data, container, false);

        // position holds the user id from the arguments; loadData sends it as the request's user
        // id.
        position = getArguments().getInt("userId");

        items = new ArrayList<>();
        binding.dataWeekView.register(OxygenEntry.class, new
                FamilyBloodOxygenAdapter(1, new BloodOxygenItemCallback(this)), items);
        initDates();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

        long startDate = startMillis, endDate = endMillis;
        // Clearing before the request blanks the chart while loading, and it keeps item indices
        // equal to indices in the reply list that the observer uses.
        items.clear();
        binding.dataWeekView.setData(items);

        UserDataRequest request = new UserDataRequest();
        request.setUserId(position);
        // The request names its data kind through the name FormNameMap registers for
        // BloodOxygenBean.
        request.setName(FormNameMap.formNames.get(BloodOxygenBean.class));
        request.setStartDayTime(startDate);
        request.setEndDayTime(endDate);

        d0.a().getUserData(request)
                .compose(d0.a(this, true))
                .subscribe(new BloodOxygenObserver(this));
    }
}
