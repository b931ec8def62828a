package app.family.bp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.yanhe.doctor.R;
import com.health.yanhe.family.request.UserDataRequest;
import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.step.adapter.FamilyRvItemBinder;

import app.BaseDateFragment;
import app.formmap.FormNameMap;
import app.step.chart.model.StepChartEntry;
import app.databinding.FamilyHealthBinding;

import androidx.databinding.DataBindingUtil;
import d.z.d0;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员 step详情
 */
public class StepHealthFragment extends BaseDateFragment<FamilyHealthBinding> {

    public List<StepChartEntry> items;
    public float height;

    /**
     * The fragment's binding, for the chart binder's selection callback.
     */
    public static FamilyHealthBinding getBinding(StepHealthFragment fragment) {
        return fragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step_health_data, container, false);
        position = getArguments().getInt("userId");
        height = getArguments().getFloat("height");
        items = new ArrayList<>();
        binding.familyWeekView.register(StepChartEntry.class, new FamilyRvItemBinder(FamilyRvItemBinder.Type.STEP, 1, new StepItemCallback(this)), items);
        initDates();
        binding.doubleHealthView.setSportRightRes(container.getContext());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        long endTime = endMillis;
        long startTime = startMillis;
        items.clear();
        binding.familyWeekView.setData(items);
        UserDataRequest dataRequest = new UserDataRequest();
        dataRequest.setUserId(position);
        dataRequest.setName(FormNameMap.formNames.get(StepHistory.class));
        dataRequest.setStartDayTime(endTime);
        dataRequest.setEndDayTime(startTime);
        d0.a().getUserData(dataRequest).compose(d0.a(this, true)).subscribe(new StepObserver(this));
    }


}
