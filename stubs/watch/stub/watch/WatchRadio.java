// The simulated watch (a stand-in for the device): its radio. It advertises to the app's legacy LE
// scans (BluetoothAdapter.startLeScan callbacks that ShadowBluetoothAdapter holds) every 200 ms,
// and it takes every GATT link the app opens to its address: ShadowBluetoothDevice's connection
// interceptor hands it the new BluetoothGatt, whose callback it wraps, so that it sees each write
// (and puts its reply where the app's next read finds it) before the app hears of the write.
// ShadowBluetoothGatt itself answers discoverServices, requestMtu, reads and descriptor writes.
package stub.watch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

class WatchRadio {

    static final UUID SERVICE = UUID.fromString("e0262760-08c2-11e1-9073-0e8ac72e1980");
    static final UUID COMMAND = UUID.fromString("e0262760-08c2-11e1-9073-0e8ac72e1981");
    static final UUID NOTIFY = UUID.fromString("e0262760-08c2-11e1-9073-0e8ac72e1982");
    static final UUID HRV = UUID.fromString("00002aa2-0000-1000-8000-00805f9b34fb");
    static final UUID PIPE_SERVICE = UUID.fromString("00002760-0000-1000-8000-00805f9b34fb");
    static final UUID PIPE_RX = UUID.fromString("00002761-0000-1000-8000-00805f9b34fb");
    static final UUID PIPE_TX = UUID.fromString("00002762-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final long ADVERTISING_INTERVAL_MS = 200;

    /** One GATT link the app opened; it stands between the shadow and the app's callback. */
    class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattService main = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattService transfer = new BluetoothGattService(PIPE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final Set<UUID> notifying = new CopyOnWriteArraySet<>();
        /** What the app reads from the command characteristic: the watch's last reply. */
        byte[] reply = new byte[0];
        /** Transfer-pipe bytes not yet making up a whole packet. */
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        volatile boolean connected;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
            main.addCharacteristic(characteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_READ));
            main.addCharacteristic(characteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
            main.addCharacteristic(characteristic(HRV, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
            transfer.addCharacteristic(characteristic(PIPE_RX, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
            transfer.addCharacteristic(characteristic(PIPE_TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        }

        boolean alive() {
            return connected && !((ShadowBluetoothGatt) Shadow.extract(gatt)).isClosed();
        }

        /** The link carries commands once the app has turned on notifications of 1982. */
        boolean isMain() {
            return alive() && notifying.contains(NOTIFY);
        }

        void send(UUID uuid, byte[] value) {
            BluetoothGattCharacteristic ch = (uuid.equals(PIPE_TX) ? transfer : main).getCharacteristic(uuid);
            handler.post(() -> {
                if (alive() && notifying.contains(uuid)) {
                    ch.setValue(value);
                    app.onCharacteristicChanged(gatt, ch, value);
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (!connected) {
                links.remove(this);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            byte[] value = ch.getValue();
            if (ch.getUuid().equals(COMMAND)) {
                byte[] answer = watch.protocol.onFrame(this, value);
                if (answer != null) {
                    reply = answer;
                }
                ch.setValue(reply);
            } else if (ch.getUuid().equals(PIPE_RX)) {
                watch.pipe.onChunk(this, value);
            }
            app.onCharacteristicWrite(g, ch, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            app.onCharacteristicRead(g, ch, value, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            app.onCharacteristicRead(g, ch, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getCharacteristic().getUuid();
            if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                notifying.remove(uuid);
            } else {
                notifying.add(uuid);
            }
            app.onDescriptorWrite(g, descriptor, status);
        }
    }

    final SimulatedWatch watch;
    final List<Link> links = new CopyOnWriteArrayList<>();
    Handler handler;
    BluetoothDevice device;

    WatchRadio(SimulatedWatch watch) {
        this.watch = watch;
    }

    void install() {
        if (handler != null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        device = adapter.getRemoteDevice(watch.address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(watch.name);
        shadowDevice.setGattConnectionInterceptor(this::accept);
        handler = new Handler(Looper.getMainLooper());
        // a connect the app began before the watch was there completes now, as when it comes in range
        for (BluetoothGatt gatt : shadowDevice.getBluetoothGatts()) {
            ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
            if (!shadowGatt.isClosed() && !shadowGatt.isConnected() && shadowGatt.getGattCallback() != null) {
                accept(gatt);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                advertise(shadowAdapter);
                handler.postDelayed(this, ADVERTISING_INTERVAL_MS);
            }
        });
    }

    /** One advertising event: every running legacy LE scan sees the watch. */
    void advertise(ShadowBluetoothAdapter adapter) {
        byte[] record = advertisement();
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(adapter.getLeScanCallbacks())) {
            callback.onLeScan(device, -60, record);
        }
    }

    /**
     * Flags, the complete local name, and manufacturer data: company id 0 (little-endian), then
     * the bound user id (4 bytes, big-endian). Padded to the 62 bytes of advertising data plus
     * scan response, as Android hands it over.
     */
    byte[] advertisement() {
        byte[] nameBytes = watch.name.getBytes(StandardCharsets.UTF_8);
        int userId = watch.boundUserId();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        out.write(new byte[]{7, (byte) 0xFF, 0, 0,
                (byte) (userId >> 24), (byte) (userId >> 16), (byte) (userId >> 8), (byte) userId}, 0, 8);
        return Arrays.copyOf(out.toByteArray(), 62);
    }

    /** A new GATT link to the watch's address: it offers its services and connects. */
    void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        Link link = new Link(gatt, shadowGatt.getGattCallback());
        shadowGatt.setGattCallback(link);
        shadowGatt.addDiscoverableService(link.main);
        shadowGatt.addDiscoverableService(link.transfer);
        for (BluetoothGattService service : new BluetoothGattService[]{link.main, link.transfer}) {
            for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                if ((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadowGatt.allowCharacteristicNotification(ch);
                }
            }
        }
        links.add(link);
        handler.post(() -> shadowGatt.notifyConnection(watch.address));
    }

    Link mainLink() {
        for (Link link : links) {
            if (link.isMain()) {
                return link;
            }
        }
        return null;
    }

    void disconnectAll() {
        for (Link link : links) {
            if (link.alive()) {
                ShadowBluetoothGatt shadowGatt = Shadow.extract(link.gatt);
                handler.post(() -> shadowGatt.notifyDisconnection(watch.address));
            }
        }
    }

    static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            ch.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        return ch;
    }
}
