/*
 * Shows the watch's own dials in a pull-to-refresh list built on DialAdapter mode 1. A refresh
 * reads the watch clock when Bluetooth is connected. When it is not, it posts a blank
 * WatchDialBean as the selected dial. In both cases it then syncs dials. recommendedDials from the
 * shared DeviceDataViewModel holder fills the list, picks the empty text, marks local dials and
 * stops the spinner. selectedDial redraws the rows.
 */
package app.mine.dialstore;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.store.adapter.DialAdapter;
import com.health.yanhe.module.response.WatchDialBean;

import app.BaseVisibilityFragment;
import app.watch.sync.DialSyncViewModel;
import app.health.sync.ReadWatchClockTask;
import app.util.DeviceDataViewModel;
import ble.BleManager;
import app.databinding.RefreshListBinding2;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyDialFragment extends BaseVisibilityFragment {

    public RefreshListBinding2 binding;
    public DialAdapter dialAdapter;
    public DialSyncViewModel viewModel;

    public MyDialFragment() {

    }

    public static MyDialFragment newInstance() {
        Bundle args = new Bundle();
        MyDialFragment fragment = new MyDialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_dial, container, false);
        viewModel = new ViewModelProvider(this).
                get(DialSyncViewModel.class);
        Handler handler = new Handler();
        dialAdapter = new DialAdapter(getActivity(), 1);
        dialAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(dialAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!BleManager.getInstance().isConnected()) {
                    // A blank bean, not null, is posted so the selectedDial observer below passes
                    // its null check and redraws the rows.
                    DeviceDataViewModel.ViewModelHolder.instance.selectedDial.postValue(new WatchDialBean());
                }else {
                    new ReadWatchClockTask().execute("syncData");
                }
                // Runs whether or not the watch is connected.
                viewModel.syncDials();
            }
        });
        DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.observe(getViewLifecycleOwner(), watchDialBeans -> {
            binding.group.setVisibility(watchDialBeans.isEmpty() ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(watchDialBeans.isEmpty() ? View.GONE : View.VISIBLE);
            // The empty message reflects the connection state at the moment the list arrives: the
            // no-dial tip when connected, otherwise the disconnected text.
            binding.tvEmpty.setText(BleManager.getInstance().isConnected()?R.string.no_dial_tip:R.string.watch_disconnect);
            if (!watchDialBeans.isEmpty()) {
                dialAdapter.setDials(watchDialBeans);
            }
            // Called even for an empty list, unlike the adapter update above.
            viewModel.markLocalDials(watchDialBeans);
            binding.refreshLayout.setRefreshing(false);
        });

        DeviceDataViewModel.ViewModelHolder.instance.selectedDial.observe(getViewLifecycleOwner(), watchDialBean -> {
            if (watchDialBean != null) {
                // The selection is not tied to a position here, so every row is rebound.
                dialAdapter.notifyDataSetChanged();
            }
        });
        binding.refreshLayout.setProgressViewOffset(true, 0, AutoSizeUtils.dp2px(getActivity(), 44));
        return binding.getRoot();
    }
}
