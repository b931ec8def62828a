/*
 * Shows one RecyclerView row per BLE device in devices. Each row's label is the device's own name,
 * or, when that is empty, the name stored for its address in deviceNames. A tap reports the row
 * position to an optional listener.
 */
package com.health.yanhe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.yanhe.doctor.R;
import com.pacewear.blecore.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.HashMap;

public class DevicesAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<BluetoothLeDevice> devices;
    public HashMap<String, String> deviceNames;
    public DevicesItemClickListener itemClickListener;

    public DevicesAdapter(Context context, ArrayList<BluetoothLeDevice> devices, HashMap<String, String> deviceNames) {
        this.context = context;
        // The adapter keeps the caller's list and map as given, and getItemCount reads the list on
        // every call. After the caller changes the list, it must call the adapter's notify
        // methods.
        this.devices = devices;
        this.deviceNames = deviceNames;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final DevicesAdapter.MyViewHolder holder = (MyViewHolder) viewHolder;
        // TextUtils.isEmpty treats null and "" alike. If the address has no entry in deviceNames,
        // setText gets null and the row shows empty text.
        if (TextUtils.isEmpty(devices.get(i).getName())) {
            holder.bluetoothName.setText(deviceNames.get(devices.get(i).getAddress()));
        } else {
            holder.bluetoothName.setText(devices.get(i).getName());
        }

        // The listener is read at bind time. Rows bound before it was set get no click handler
        // until they are bound again.
        if (itemClickListener != null) {
            // The lambda captures the position passed to this bind call.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_device, viewGroup, false);
        return new DevicesAdapter.MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bluetooth_name)
        public TextView bluetoothName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills bluetoothName through DevicesAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DevicesItemClickListener{
        void onItemClick(int position);
    }
}
