package app.family.bp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.request.UserDataRequest;
import com.health.yanhe.fragments.DataBean.HartRateSingleData;

import app.BaseDateFragment;
import bloodoxygen.adapter.OxygenEntry;
import app.formmap.FormNameMap;
import app.heart.chart.HeartChartAdapter;
import app.databinding.FamilyHealthDetailBinding;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率详情
 */
public class HeartRateFragment extends BaseDateFragment<FamilyHealthDetailBinding> {

    public List<OxygenEntry> items;

    /**
     * The fragment's binding, for the chart adapter's selection callback.
     */
    public static FamilyHealthDetailBinding bindingOf(HeartRateFragment fragment) {
        return fragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_xl_health_data, container, false);
        position = getArguments().getInt("userId");
        items = new ArrayList<>();
        binding.weekView.register(OxygenEntry.class, new HeartChartAdapter(1, new HeartRateCallback(this)), items);
        initDates();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        long startTime = endMillis;
        long endTime = startMillis;
        items.clear();
        binding.weekView.setData(items);
        UserDataRequest dataRequest = new UserDataRequest();
        dataRequest.setUserId(position);
        dataRequest.setName(FormNameMap.formNames.get(HartRateSingleData.class));
        dataRequest.setStartDayTime(startTime);
        dataRequest.setEndDayTime(endTime);
        d0.a().getUserData(dataRequest).compose(d0.a(this, true)).subscribe(new HeartRateObserver(this));
    }


}
