/*
 * Shows the dial store list in a swipe-to-refresh RecyclerView. onCreateView builds the binding, a
 * fragment-scoped DialSyncViewModel and a DialAdapter in mode 0. It then observes two LiveData
 * lists on the shared DeviceDataViewModel holder: dialList fills the list or shows the empty
 * group, and recommendedDials marks local dials and stops the spinner. A pull goes through
 * DialRefreshListener, which reads the public viewModel field.
 */
package app.mine.dialstore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.store.adapter.DialAdapter;

import app.BaseVisibilityFragment;
import app.watch.sync.DialSyncViewModel;
import app.util.DeviceDataViewModel;
import app.databinding.SwipeListBinding;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DialStoreFragment extends BaseVisibilityFragment {

    public SwipeListBinding binding;
    public DialAdapter adapter;
    public DialSyncViewModel viewModel;

    public DialStoreFragment() {
    }

    public static DialStoreFragment newInstance() {
        Bundle args = new Bundle();
        DialStoreFragment fragment = new DialStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty; all setup happens in onCreateView.
     */
    @Override
    public void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dial_store, container, false);
        // Scoped to this fragment, so it is a different DialSyncViewModel instance from the one
        // MyDialFragment gets.
        viewModel = new ViewModelProvider(this)
                .get(DialSyncViewModel.class);
        adapter = new DialAdapter(getActivity(), 0);
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.swipeLayout.setOnRefreshListener(new DialRefreshListener(this));
        // Places the refresh spinner's resting position 44dp down, converted to pixels by
        // AutoSizeUtils.
        binding.swipeLayout.setProgressViewOffset(true, 0, AutoSizeUtils.dp2px(getActivity(), 44));
        // Observers are bound to the view lifecycle, so recreating the view does not stack
        // duplicate observers.
        DeviceDataViewModel.ViewModelHolder.instance.dialList.observe(getViewLifecycleOwner(), watchDialBeans -> {
            binding.emptyGroup.setVisibility(watchDialBeans.isEmpty() ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(watchDialBeans.isEmpty() ? View.GONE : View.VISIBLE);
            // An empty list is never passed to the adapter; the old items stay in it but are
            // hidden behind the empty group.
            if (!watchDialBeans.isEmpty()) {
                adapter.setDials(watchDialBeans);
            }
        });
        DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.observe(getViewLifecycleOwner(), watchDialBeans -> {
            viewModel.markLocalDials(watchDialBeans);
            // The spinner stops only when recommendedDials emits, not when dialList does.
            binding.swipeLayout.setRefreshing(false);
        });
        return binding.getRoot();
    }
}
