/*
 * Click handler for one dial row. It drops rapid repeat clicks and needs Bluetooth enabled and the
 * watch connected. It then opens the install route through ARouter, passing the row's
 * WatchDialBean as the dial_bean parcelable.
 */
package app.mine.dialstore.holder;

import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.store.adapter.DialAdapter;

import app.common.AppGlobals;
import app.util.BluetoothUtil;
import app.util.MiscUtils;
import ble.BleManager;

public class DialItemClickListener implements View.OnClickListener {
    public final DialAdapter adapter;
    /**
     * Fixed when the listener is made, so the bean sent is whatever sits at that index in
     * adapter.dials at click time.
     */
    public final int position;

    public DialItemClickListener(DialAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (MiscUtils.isRapidClick()){
            return;
        }
        // Bluetooth being off is checked before the connection, so each case gets its own toast.
        if (!BluetoothUtil.isEnabled()) {
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.please_open_blue), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BleManager.getInstance().isConnected()) {
            Toast.makeText(AppGlobals.context, R.string.watch_disconnect, Toast.LENGTH_SHORT).show();
            return;
        }
        ARouter.getInstance().build("/Dial/install")
                .withParcelable("dial_bean", adapter.dials.get(position))
                .navigation();
    }
}
