/*
 * Shows the alarms stored on a connected watch and lets the user toggle, edit and delete them.
 * Reading goes refreshAlarms → fetchAlarms, which queues a read command, decodes the returned
 * bytes into AlarmData and hands the list to showAlarms, which rebuilds the adapter. Toggling and
 * deleting each send a one-element batch through writeAlarmBatch, and a failed toggle re-reads
 * everything. The alarmList field is the shared state: it stays null until the first read, and
 * loadData uses that to choose between fetching and redrawing. The connection listener is
 * registered in onCreateView and unregistered in onDestroyView.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.health.yanhe.calendar.schedule.add.EditAlarmClockActivity;
import com.health.yanhe.doctor.R;
import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;
import com.pacewear.protocal.exception.BusyException;
import com.pacewear.protocal.exception.NoDataException;
import com.pacewear.protocal.model.health.AlarmData;

import app.BaseVisibilityFragment;
import app.alarm.ui.AlarmAdapter;
import app.common.AppGlobals;
import app.util.MiscUtils;
import ble.BleManager;
import ble.exception.ConnectException2;
import app.scan.base.ScanEventHandler;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.device.parser.model.record.IntervalRecord;
import com.android.tu.loadingdialog.LoadingDailog;
import d.z.d0;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class AlarmListFragment extends BaseVisibilityFragment implements AlarmAdapter.OnItemClickListener {

    public RecyclerView alarmRecyclerView;
    public AlarmAdapter alarmAdapter;
    /**
     * Null until the first read that succeeds or reports NoDataException; loadData treats null as
     * never loaded. Each read in fetchAlarms replaces it with a fresh list.
     */
    public ArrayList<AlarmData> alarmList;
    public RelativeLayout emptyView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Kept so fetchAlarms reuses a dialog that is already showing instead of stacking a second
     * one, and so both reply paths can dismiss it.
     */
    public LoadingDailog loadingDialog;
    /**
     * Link state as of the last loadData call; the other methods ask BleManager directly each
     * time.
     */
    public boolean connected;
    /**
     * Same singleton the connection checks reach through BleManager.getInstance(); its protocol
     * and cmdQueue carry every read and write here.
     */
    public final BleManager deviceManager = BleManager.getInstance();

    /**
     * Null or empty input shows the placeholder and hides the list. Otherwise a new layout manager
     * and adapter are built on every call, so the rows always come from the latest list passed in.
     */
    public final void showAlarms(List<AlarmData> alarmList) {
        if (alarmList == null || alarmList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            alarmRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            alarmRecyclerView.setVisibility(View.VISIBLE);
            alarmRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            alarmAdapter = new AlarmAdapter(getContext(), alarmList);
            alarmAdapter.itemClickListener = this;

            // Sends a copy of the tapped alarm with only open changed (1 for checked, 0 for
            // unchecked) and flag 1, where deleteAlarm sends 0. The fields are read from the
            // alarmList field rather than the parameter; every caller in this class passes that
            // field, so the two match.
            alarmAdapter.itemCheckedListener = (position, checked) -> {
                ArrayList<AlarmData> alarmDataList = new ArrayList<>();
                AlarmData alarmData = new AlarmData();
                alarmData.id = AlarmListFragment.this.alarmList.get(position).id;
                alarmData.open = checked == true ? 1 : 0;
                alarmData.title = AlarmListFragment.this.alarmList.get(position).title;
                alarmData.hour = AlarmListFragment.this.alarmList.get(position).hour;
                alarmData.min = AlarmListFragment.this.alarmList.get(position).min;
                alarmData.one = AlarmListFragment.this.alarmList.get(position).one;
                alarmData.two = AlarmListFragment.this.alarmList.get(position).two;
                alarmData.three = AlarmListFragment.this.alarmList.get(position).three;
                alarmData.four = AlarmListFragment.this.alarmList.get(position).four;
                alarmData.five = AlarmListFragment.this.alarmList.get(position).five;
                alarmData.six = AlarmListFragment.this.alarmList.get(position).six;
                alarmData.seven = AlarmListFragment.this.alarmList.get(position).seven;
                alarmData.flag = 1;

                alarmDataList.add(alarmData);
                // When disconnected nothing is written and only a toast appears.
                if (BleManager.getInstance().isConnected()) {
                    ((PaceDeviceProtocol) deviceManager.protocol).writeAlarmBatch(alarmDataList, 0, null)
                            .subscribe((SuccessHandler<Void>) r2 -> {
                                Log.i("设置闹钟", "设置闹钟成功");
                                Toast.makeText(getContext(), getResources().getString(R.string.modify_successfully), Toast.LENGTH_SHORT).show();
                            })
                            .onError((ErrorHandler) e -> {
                                Log.i("设置闹钟", "设置闹钟失败");
                                Toast.makeText(getContext(), getResources().getString(R.string.fail), Toast.LENGTH_SHORT).show();
                                // Re-reading from the watch rebuilds the adapter on a successful
                                // read, so the switch shows the state the device actually holds
                                // rather than the one that failed to save.
                                refreshAlarms();
                            });
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show();
                }

            };

            alarmRecyclerView.setAdapter(alarmAdapter);
        }
    }

    /**
     * Only onStart and onFinish act. The isAdded guards keep callbacks that arrive after the
     * fragment is detached from touching resources or views.
     */
    public ScanEventHandler connectionListener = new ScanEventHandler() {
        @Override
        public void onStart() {
            if (AlarmListFragment.this.isAdded()) {
                // Reloads only when this page and its parent fragment are both on screen;
                // otherwise the connection start only logs.
                if (visible && getParentFragment().isVisible()) {
                    refreshAlarms();
                }
                Log.i("alarm connect", "connected");
            }
        }

        @Override
        public void onResult(ConnectException2 e) {

        }

        @Override
        public void onStop() {
            if (AlarmListFragment.this.isAdded()) {
                Log.i("alarm connect", "connecting");
            }
        }

        @Override
        public void onFinish() {
            if (AlarmListFragment.this.isAdded()) {
                // Ends any pull-to-refresh spinner still showing when the connection attempt
                // finishes.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onProgress(int total, int progress) {

        }
    };


    /**
     * Every reload goes through here: pull to refresh, connection start, the editor's result and a
     * failed toggle. Nothing happens before onCreateView has set refreshLayout. The spinner is
     * switched on first, then turned off either by fetchAlarms' reply handlers or right away when
     * disconnected.
     */
    public final void refreshAlarms() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            if (BleManager.getInstance().isConnected()) {
                fetchAlarms();
            } else {
                refreshLayout.setRefreshing(false);
                Toast.makeText(getContext(), getResources().getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void fetchAlarms() {
        String message = getContext().getString(R.string.syncing);
        // Builds a non-cancelable loading dialog only when none is showing, so overlapping
        // refreshes share one dialog.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            FragmentActivity activity = getActivity();
            View v = LayoutInflater.from(activity).inflate(com.android.tu.loadingdialog.R.layout.dialog_loading, null);
            LoadingDailog dialog = new LoadingDailog(activity, com.android.tu.loadingdialog.R.style.MyDialogStyle);
            TextView textView = v.findViewById(com.android.tu.loadingdialog.R.id.tipTextView);
            textView.setText(message);
            dialog.setContentView(v);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            loadingDialog = dialog;
            loadingDialog.show();
        }
        PaceCmdQueue cmdQueue = deviceManager.cmdQueue;
        IPaceProtocal.ProgressListener progressListener = (total, progress) -> {
            Log.i("TAG", "正在获取闹钟数据: " + progress + "/" + total);
        };
        Promise promise = new Promise<>();
        // The result arrives through promise.future; the progress listener only logs.
        cmdQueue.enqueue(1, 1, PaceCmdQueue.CmdType.CMD_TYPE_READ_ALARM_DATA, progressListener, promise);
        // Timeout and busy errors only log and keep the current list on screen; NoDataException is
        // taken as a watch with no alarms and shows the placeholder. Every error path, including
        // unlisted exception types, closes the dialog and stops the spinner.
        promise.future.onError((ErrorHandler) throwable -> {
            if (throwable instanceof TimeoutException) {
                Log.i("TAG", "设备超时");
            } else if (throwable instanceof BusyException) {
                Log.i("TAG", "设备正忙，请稍候再试");
            } else if (throwable instanceof NoDataException) {
                Log.i("TAG", "获取闹钟数据失败: " + throwable.toString());
                alarmList = new ArrayList<>();
                showAlarms(alarmList);
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            refreshLayout.setRefreshing(false);
        }).subscribe((SuccessHandler<IntervalRecord>) intervalRecord -> {
            Log.i("TAG", intervalRecord + "");
            // 每条闹钟占 15 个字节
            HashMap<Integer, List<Integer>> map = (HashMap) d0.a(15, MiscUtils.toIntegerList(intervalRecord.data));
            Iterator<Integer> iterator = map.keySet().iterator();
            alarmList = new ArrayList<>();
            while (iterator.hasNext()) {
                int key = iterator.next();
                List<Integer> value = map.get(key);
                AlarmData alarmData = new AlarmData();
                // 前 4 个字节为小端序的闹钟 id
                alarmData.id = (long) (value.get(0) + value.get(1) * Math.pow(2, 8) + value.get(2) * Math.pow(2, 16) + value.get(3) * Math.pow(2, 24));
                // Byte 4 is the on/off value that the toggle writes back as 1 or 0; bytes 5 and 6
                // are hour and minute.
                alarmData.open = value.get(4);
                alarmData.hour = value.get(5);
                alarmData.min = value.get(6);
                // Title codes above 5 are stored as 0, so 7 becomes 0 while 3 stays 3.
                alarmData.title = value.get(7) > 5 ? 0 : value.get(7);
                // Bytes 8 to 14 fill the fields one to seven in order.
                alarmData.one = value.get(8);
                alarmData.two = value.get(9);
                alarmData.three = value.get(10);
                alarmData.four = value.get(11);
                alarmData.five = value.get(12);
                alarmData.six = value.get(13);
                alarmData.seven = value.get(14);

                alarmList.add(alarmData);
                // HashMap gives no key order, so this sort decides the display order.
                Collections.sort(alarmList, new AlarmTimeComparator());
            }
            showAlarms(alarmList);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Only result code 4112 triggers a re-read; any other
        // result, such as a plain back press, leaves the list as it is.
        if (resultCode == 4112) {
            refreshAlarms();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarmvp, container, false);
        alarmRecyclerView = view.findViewById(R.id.rv_alarmlist);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        emptyView = view.findViewById(R.id.rl_empty);
        // Registered here and removed in onDestroyView, so the listener lives as long as the views
        // it touches.
        BleManager.getInstance().registerListener(connectionListener);
        refreshLayout.setOnRefreshListener(() -> {
            refreshAlarms();
        });

        // Swiping a row and tapping its revealed action both call deleteAlarm with the row's
        // current adapter position. The empty-list guard keeps a late swipe from indexing an empty
        // list.
        QMUIRVItemSwipeAction itemTouchHelperCallback = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if (alarmList != null && !alarmList.isEmpty()) {
                    deleteAlarm(alarmList.get(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition());
                }
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction callback, RecyclerView.ViewHolder viewHolder, QMUISwipeAction style) {
                if (alarmList != null && !alarmList.isEmpty()) {
                    deleteAlarm(alarmList.get(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition());
                }
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }
        });

        itemTouchHelperCallback.attachToRecyclerView(alarmRecyclerView);
        return view;
    }

    @Override
    public void loadData() {
        // Cached alarms are redrawn without a device read; only a null list triggers
        // refreshAlarms. When disconnected the placeholder is shown, but alarmList is kept for the
        // next call.
        connected = deviceManager.isConnected();
        if (connected) {
            if (alarmList == null) {
                refreshAlarms();
            } else {
                showAlarms(alarmList);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            alarmRecyclerView.setVisibility(View.GONE);
            Toast.makeText(getContext(), getResources().getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores rapid repeats and refuses while disconnected. Otherwise it sends a copy of the alarm
     * with flag 0 and shows a loading tip until the reply. The local row is removed only after the
     * watch confirms; on error the list is left untouched.
     */
    public void deleteAlarm(AlarmData alarmData, int adapterPosition) {
        if (MiscUtils.isRapidClick()) {
            return;
        }
        if (!BleManager.getInstance().isConnected()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show();
            return;
        }
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(AppGlobals.application.getResources().getString(R.string.set_alarm_tip));
        final QMUITipDialog tipDialog = builder.create();
        tipDialog.show();

        ArrayList<AlarmData> alarmDataList = new ArrayList<>();
        AlarmData alarmData1 = new AlarmData();
        alarmData1.id = alarmData.id;
        alarmData1.open = alarmData.open;
        alarmData1.title = alarmData.title;
        alarmData1.hour = alarmData.hour;
        alarmData1.min = alarmData.min;
        alarmData1.one = alarmData.one;
        alarmData1.two = alarmData.two;
        alarmData1.three = alarmData.three;
        alarmData1.four = alarmData.four;
        alarmData1.five = alarmData.five;
        alarmData1.six = alarmData.six;
        alarmData1.seven = alarmData.seven;
        alarmData1.flag = 0;

        alarmDataList.add(alarmData1);
        ((PaceDeviceProtocol) deviceManager.protocol).writeAlarmBatch(alarmDataList, 0, null)
                .subscribe((SuccessHandler<Void>) r2 -> {
                    AlarmAdapter adapter = alarmAdapter;
                    // The row is looked up again when the reply arrives, since the list may
                    // have changed since the swipe.
                    int index = adapter.alarms.indexOf(alarmData);
                    if (index >= 0) {
                        adapter.alarms.remove(index);
                        adapter.notifyItemRemoved(index);
                    }

                    if (alarmList.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        alarmRecyclerView.setVisibility(View.GONE);
                    }
                    tipDialog.dismiss();
                    Toast.makeText(getActivity(), getResources().getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();

                }).onError((ErrorHandler) e -> {
            tipDialog.dismiss();
            Toast.makeText(getActivity(), getResources().getString(R.string.fail), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BleManager.getInstance().unregisterListener(connectionListener);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the editor with the tapped alarm under the extra key alarmData and request code
        // 4105. onActivityResult then reacts only to result code 4112.
        if (MiscUtils.isRapidClick()) {
            return;
        }
        if (!BleManager.getInstance().isConnected()) {
            Toast.makeText(getContext(), getResources().getString(R.string.watch_disconnect), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), EditAlarmClockActivity.class);
        intent.putExtra("alarmData", alarmList.get(position));
        startActivityForResult(intent, 4105);
    }

}
