/*
 * Drives the home screen's health cards. onCreateView builds a HomeCardUpdater over the view
 * binding and wires each card to its detail screen, setupViews fills every card from stored data,
 * and initWeightUI draws the weight card and runs again whenever the shared last-sync time
 * changes. Pull-to-refresh and startSyncWatchData run a chain of watch-sync steps, and results
 * arrive as FamilyValue events on the main thread, where onEvent redraws only the card concerned.
 * setupViews, onEvent and onDeviceConnected call healthView without a null check, so they rely on
 * onCreateView having run.
 */
package com.health.yanhe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.base.activity.BaseHealthFragment;
import com.health.yanhe.bloodoxygen.BOActivity;
import com.health.yanhe.bloodpressure.BPActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.fragments.DataBean.WeightBean;
import com.health.yanhe.fragments.DataBean.WeightBeanDao;
import com.health.yanhe.heat.HeatActivity;
import com.health.yanhe.hrv.HrvActivity;
import com.health.yanhe.sleep.SleepActivity;
import com.health.yanhe.sport.SportActivity;
import com.health.yanhe.step.StepActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.bus.DbHelper;
import app.common.AppGlobals;
import app.core.PrefsUtils;
import app.databinding.HealthFragmentBinding;
import app.device.sync.SyncParams;
import app.device.sync.TaskStep;
import app.device.sync.task.BluetoothConnectStep;
import app.device.sync.task.DeviceSyncTask;
import app.device.sync.task.GpsCheckStep;
import app.device.sync.task.LocationPermissionChecker;
import app.device.sync.task.PasswordCheckStep;
import app.device.sync.task.RomCheckStep;
import app.device.sync.task.TaskChain;
import app.device.sync.task.WatchDataSyncTask;
import app.device.sync.task.WatchIdCheckStep;
import app.event.FamilyValue;
import app.home.cards.HomeCardUpdater;
import app.mine.home.WeightResponseObserver;
import app.ui.account.HrvViewModel;
import app.util.DeviceDataViewModel;
import app.util.UnitConverterUtils;

import d.z.d0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 健康数据卡片
 */
public class HealthFrag extends BaseHealthFragment {

    /**
     * Passes HealthFragmentBinding::inflate to the base fragment; getBinding later casts the
     * base's binding back to this type.
     */
    public HealthFrag() {
        super(HealthFragmentBinding::inflate);
    }

    /**
     * Casting null gives null, so once the base holds no binding this returns null, which the
     * early returns in setupViews, onEvent and initWeightUI check for.
     */
    public static HealthFragmentBinding getBinding(HealthFrag frag) {
        return (HealthFragmentBinding) frag.getBinding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        HealthFragmentBinding binding = getBinding(this);
        healthView = new HomeCardUpdater(binding);
        setHandler(new Handler(Looper.getMainLooper()));
        deviceManager = new RxPermissions(requireActivity());
        // Pull-to-refresh starts a sync with every flag false, so the cards are not redrawn first
        // and BluetoothConnectStep gets false for both reconnect and connectSuccess.
        binding.swipeRefresh.setOnRefreshListener(() -> startSyncWatchData(false, false, false, false));
        binding.qlItem9.setOnClickListener(v -> startActivity(new Intent(getActivity(), BPActivity.class)));
        binding.qlItem1.setOnClickListener(v -> startActivity(new Intent(getActivity(), BOActivity.class)));
        // The heart screen gets isSeries true only when HrvViewModel.connectionState is 1, the
        // same test setupViews uses to choose the heart-rate card.
        binding.qlItem2.setOnClickListener(v -> ARouter.getInstance().build("/Health/heart")
                .withBoolean("isSeries", HrvViewModel.connectionState == 1).navigation());
        binding.qlItem3.setOnClickListener(v -> startActivity(new Intent(getActivity(), HrvActivity.class)));
        binding.qlItem8.setOnClickListener(v -> ARouter.getInstance().build("/weight/home").navigation());
        binding.qlItem6.setOnClickListener(v -> startActivity(new Intent(getActivity(), SportActivity.class)));
        binding.qlItem5.setOnClickListener(v -> startActivity(new Intent(getActivity(), HeatActivity.class)));
        binding.qlItem4.setOnClickListener(v -> startActivity(new Intent(getActivity(), SleepActivity.class)));
        // The step screen receives today's count and target, parsed from the two card texts by
        // number, which yields 0 for any non-numeric text.
        binding.qlItem7.setOnClickListener(v -> startActivity(new Intent(getActivity(), StepActivity.class)
                .putExtra("today_step_key", number(binding.tvStat26))
                .putExtra("today_target_step_key", number(binding.tvStat27))));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        healthView.initCardShadow();
        // Redraws the weight card each time the last-sync time emits, while the view lifecycle is
        // active.
        DeviceDataViewModel.ViewModelHolder.instance.lastSyncTime.observe(getViewLifecycleOwner(), time -> initWeightUI());
        setupViews();
        d0.a().weightList().compose(d0.a(this, false)).subscribe(new WeightResponseObserver(this));
    }

    /**
     * Shows every card from the stored rows and ends a running refresh.
     */
    @Override
    public void setupViews() {
        HealthFragmentBinding binding = getBinding(this);
        if (binding == null) {
            return;
        }
        binding.swipeRefresh.setRefreshing(false);
        healthView.updateBLEConnectState();
        Integer battery = DeviceDataViewModel.ViewModelHolder.instance.statusCode.getValue();
        // An unknown battery value is passed as -1.
        healthView.initBatteryUI(battery == null ? -1 : battery);
        healthView.updateTodayBpUI();
        healthView.updateTodayBoUI();
        // A connectionState of 1 selects the card drawn by updateTodayLxHUI, and any other value
        // uses updateTodaySingHR.
        if (HrvViewModel.connectionState == 1) {
            healthView.updateTodayLxHUI();
        } else {
            healthView.updateTodaySingHR();
        }
        healthView.updateTodayHrvUI();
        healthView.updateTodaySportUI();
        healthView.updateTodayHeatUI();
        healthView.updateTodayStepUI();
        healthView.updateTodaySleepUI();
        initWeightUI();
    }

    public void onDeviceConnected() {
        healthView.updateBLEConnectState();
    }

    @Override
    public void startSyncWatchData(boolean overviewData, boolean connectReal, boolean connectSuccess, boolean reconnect) {
        // With overviewData true, the cards are redrawn from stored rows before the sync starts.
        if (overviewData) {
            setupViews();
        }
        // The steps go to TaskChain in this list order, starting at index 0, so a step's position
        // in the list fixes its index in the chain.
        List<TaskStep> steps = new ArrayList<>(Arrays.asList(new WatchIdCheckStep(), new LocationPermissionChecker(),
                new GpsCheckStep(), new BluetoothConnectStep(reconnect, connectSuccess), new PasswordCheckStep(),
                new DeviceSyncTask(), new RomCheckStep(), new WatchDataSyncTask()));
        // Bundles this fragment with the device name read from preferences, which defaults to an
        // empty string; the same params object is given to the constructor and to proceed.
        SyncParams params = new SyncParams(this, (String) PrefsUtils.get(AppGlobals.context, "deviceName", ""));
        new TaskChain(steps, 0, params).proceed(params);
    }

    /**
     * Sync results: each status re-reads its card; 23 ends the sync, a form name ends a history
     * download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FamilyValue<?> event) {
        if (getBinding(this) == null) {
            return;
        }
        // Any event that carries a message redraws all cards, whatever its status.
        if (event.message != null) {
            setupViews();
            return;
        }
        // Status values not listed, such as 1, 7 or 9, change nothing; status 8, for example,
        // redraws only the sleep card.
        switch (event.status) {
            case 0: healthView.updateTodayBpUI(); break;
            case 2: healthView.updateTodayBoUI(); break;
            case 3: healthView.updateTodaySingHR(); break;
            case 4: healthView.updateTodayLxHUI(); break;
            case 5: healthView.updateTodayStepUI(); break;
            case 6: healthView.updateTodaySportUI(); break;
            case 8: healthView.updateTodaySleepUI(); break;
            case 11: healthView.updateTodayHeatUI(); break;
            case 23: setupViews(); break;
            default: break;
        }
    }

    public void initWeightUI() {
        HealthFragmentBinding binding = getBinding(this);
        if (binding == null) {
            return;
        }
        // Only the first element of the list from DbHelper.queryLatestByValue is shown. An empty
        // list switches the card to its placeholder state: tvStat29 is shown, the date is hidden
        // and the value is set to the default text.
        List<WeightBean> list = DbHelper.queryLatestByValue(WeightBean.class, WeightBeanDao.Properties.DayTimestamp, WeightBeanDao.Properties.UserId);
        if (list.isEmpty()) {
            binding.tvStat29.setVisibility(View.VISIBLE);
            binding.tvStat30.setVisibility(View.GONE);
            binding.tvStat31.setText(R.string.health_default_value);
            return;
        }
        WeightBean weight = list.get(0);
        binding.tvStat29.setVisibility(View.GONE);
        binding.tvStat30.setVisibility(View.VISIBLE);
        // dayTimestamp is multiplied by 1000, treating it as seconds because Date takes
        // milliseconds, and the result is shown as month-day in the device's default time zone.
        binding.tvStat30.setText(new SimpleDateFormat("MM-dd").format(new Date(weight.getDayTimestamp() * 1000)));
        // In lbs mode the stored weight is passed through formatKilograms; otherwise it is shown
        // as stored, and the unit string is appended either way.
        String value = "lbs".equals(UnitConverterUtils.getWeightUnit()) ? UnitConverterUtils.formatKilograms(weight.getWeight()) : weight.getWeight() + "";
        binding.tvStat31.setText(value + UnitConverterUtils.getWeightUnit());
    }

    /**
     * Parses a card's text as an int: "8500" gives 8500, while "", "8,500" or "-5" give 0. A digit
     * string beyond int range, such as "99999999999", makes parseInt throw NumberFormatException.
     */
    private static int number(TextView view) {
        String text = view.getText().toString();
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text) ? Integer.parseInt(text) : 0;
    }
}
