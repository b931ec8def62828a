/*
 * Runs BLE file transfers from a lazily built singleton. switchType picks or builds the pipe
 * helper for a transfer type and calls init, which wires that helper and this manager's callback
 * into the shared TransferQueue. setTransferFile queues a file, connectPipe binds the service or
 * connects, and startTransfer lets the queue's worker run. Helper events reach TransferQueue,
 * which forwards them to callback, which relays them to connectListener and then to each entry of
 * listeners. connectPipe casts pipeHelper without a null check, so switchType must run first.
 */
package app.ble.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import app.common.AppGlobals;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.health.yanhe.bletransfer.BleTransferService;
import com.health.yanhe.bletransfer.BluetoothLeService;
import com.pacewear.future.Promise;

import g.c.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class MainTransferManager implements TransferOwner {

    public static final String TAG = "MainTransferManagerV2";
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    public static volatile MainTransferManager instance;
    /**
     * When true, callback.onConnected starts the helper's transfer as soon as the pipe connects.
     */
    public boolean autoTransfer;
    /**
     * -1 until switchType records a type, and again after unInit; 1 counts as file mode, and 2 to
     * 5 use the BLE helper.
     */
    public int transferType;
    public int fileType;
    public String macAddress;
    public boolean newProtocol;
    /**
     * Set by closePipe. callback.onError resolves it on 1009 and rejects it with "stop fail" on
     * 1010; close drops it without settling it.
     */
    public Promise<Void> pendingPromise;
    public TransferListener connectListener;
    /**
     * bleHelper caches the helper for types 2 to 5 and fallbackHelper the one for other types;
     * pipeHelper aliases whichever is active, and all pipe calls go through it.
     */
    public PipeHelper bleHelper;
    public PipeHelper fallbackHelper;
    public PipeHelper pipeHelper;

    public List<TransferListener> listeners;
    public List<Promise<Void>> pendingPromises;

    public static MainTransferManager getInstance() {
        if (instance == null) {
            synchronized (MainTransferManager.class) {
                if (instance == null) {
                    instance = new MainTransferManager();
                }
            }
        }
        return instance;
    }

    public void connectPipe() {
        Log.d(TAG, "connectPipe");
        BleTransferHelperImpl helper = (BleTransferHelperImpl)this.pipeHelper;
        Log.d("BleTransferHelperImp", "connectPipe");
        a.b(new StringBuilder().append(" startTransferService ").append(helper.serviceBound).append(" mState = "), helper.state, "BleTransferHelperImp");
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if it is not
        // running.
        if (!helper.serviceBound) {
            helper.context.bindService(new Intent(helper.context, BluetoothLeService.class), helper.serviceConnection, 1);
        } else {
            // Once bound, state 1 or 4 starts a device connect. State 3, which the queue worker
            // also treats as connected, reports onConnected at once. State 2 or any other value
            // does nothing.
            switch(helper.state) {
                case 1:
                case 4:
                    helper.connectToDevice();
                    return;
                case 2:
                default:
                    return;
                case 3:
                    if (helper.statusListener != null) {
                        helper.statusListener.onConnected();
                        return;
                    }

                    return;
            }
        }

    }

    public void setAutoTransfer(boolean flag) {
        Log.d(TAG, "setAutoTransfer:" + flag);
        autoTransfer = flag;
    }

    public MainTransferManager() {
        this.autoTransfer = false;
        this.pendingPromises = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.transferType = -1;
    }

    public Promise<Void> closePipe() {
        // Stopping the queue first releases the worker from its wait on the current transfer and
        // parks it at a start wait, so no new task begins while the service is cancelled.
        TransferQueue.getInstance().stopTransfer();
        final Promise<Void> promise = new Promise<>();
        if (this.pipeHelper != null) {
            ((BleTransferService)((BleTransferHelperImpl)this.pipeHelper).transferService).cancel();
            this.notifyPipeClosed();
            // The promise stays pending until callback.onError receives 1009 or 1010; a second
            // closePipe replaces it, leaving the first promise unsettled.
            this.pendingPromise = promise;
            return promise;
        }
        promise.resolve((Void) null);
        return promise;
    }

    /**
     * Reports 1008 to connectListener and then to each listener directly, not through
     * TransferQueue, so the queue's own error handling does not run.
     */
    public final void notifyPipeClosed() {
        if (this.connectListener != null) {
            this.connectListener.onError(1008);
        }
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onError(1008);
        }
    }

    /**
     * Tears down further than close. It ends the worker, then uninits and forgets all three helper
     * references, so switchType must run again before the pipe is used. Listeners and queued tasks
     * are left in place.
     */
    public void unInit() {
        Log.d(TAG, "unInit");
        transferType = -1;
        TransferQueue queue = TransferQueue.getInstance();
        if (queue.workerThread != null) {
            // The interrupt ends the worker through its loop check or an InterruptedException from
            // a wait; clearing the field lets startWorker create a fresh thread.
            queue.workerThread.interrupt();
            queue.workerThread = null;
        }
        if (this.pipeHelper != null) {
            ((BleTransferHelperImpl)this.pipeHelper).uninit();
            this.pipeHelper = null;
        }
        if (this.bleHelper != null) {
            ((BleTransferHelperImpl)this.bleHelper).uninit();
            this.bleHelper = null;
        }
        if (this.fallbackHelper != null) {
            ((BleTransferHelperImpl)this.fallbackHelper).uninit();
            this.fallbackHelper = null;
        }
    }

    public void startTransfer() {
        Log.d(TAG, "startTransfer");
        TransferQueue queue = TransferQueue.getInstance();
        Log.d("k", new StringBuilder("startTransfer ").append(queue.taskQueue.size()).toString());
        // The flag is set before the start signal because signalStartReady only wakes a worker
        // already waiting; a worker that reaches the check later reads the flag instead.
        // startWorker does nothing if a worker exists.
        queue.setTransferStarted(true);
        queue.startWorker();
        queue.signalStartReady();
    }

    /**
     * Reads the third dot-separated part of deviceVersion as a number. Below 180606 selects the
     * old protocol; anything else selects the new one, including an empty string, fewer than three
     * parts or a non-numeric part. Example: "1.2.180501" gives false, while "1.2.180606" and "1.2"
     * give true.
     */
    public void checkProtocolVersion(String deviceVersion) {
        if (!TextUtils.isEmpty(deviceVersion)) {
            try {
                String[] versionInfo = deviceVersion.split("\\.");
                if (versionInfo.length >= 3) {
                    long version = Long.parseLong(versionInfo[2]);
                    // builds older than 180606 use the old protocol
                    if (version < 180606L) {
                        this.setNewProtocol(false);
                        return;
                    }
                }
            } catch (Exception e) {
                Log.d("MainTransferManagerV2", "解析失败 使用新协议升级 : " + deviceVersion);
            }
        }

        this.setNewProtocol(true);
    }

    public void switchType(int newTransferType) {
        a.b(a.a("switchType:"), newTransferType, TAG);
        // Changing type while a pipe exists first detaches the old helper's statusListener, so its
        // late events no longer reach the queue. It then stops the queue, cancels the service and
        // reports 1008.
        if (newTransferType != this.transferType && this.pipeHelper != null) {
            ((BleTransferHelperImpl)this.pipeHelper).statusListener = null;
            TransferQueue.getInstance().stopTransfer();
            ((BleTransferService)((BleTransferHelperImpl)this.pipeHelper).transferService).cancel();
            this.notifyPipeClosed();
        }

        // A helper is chosen only when the type changed or none is active; the same type with a
        // live pipe just records the type and re-runs init, whose initialized flag keeps the
        // receiver from being registered twice.
        if (newTransferType != this.transferType || this.pipeHelper == null) {
            if (this.needsBlePipe(newTransferType)) {
                a.b(a.a("needCreateBleHelperType "), newTransferType, TAG);
                boolean needCreate = false;
                if (this.bleHelper == null) {
                    Log.d(TAG, "needCreateBleHelperType mBleTransferHelper == null");
                    needCreate = true;
                } else {
                    // A cached BleTransferHelperCompat is kept for types 2 and 5 only; for 3 or 4
                    // it is uninit and built anew.
                    if (this.bleHelper instanceof BleTransferHelperCompat && newTransferType != 2 && newTransferType != 5) {
                        needCreate = true;
                    }

                    if (needCreate) {
                        ((BleTransferHelperImpl)this.bleHelper).uninit();
                    }
                }

                if (needCreate) {
                    this.bleHelper = this.createBlePipeHelper(newTransferType);
                }

                this.pipeHelper = this.bleHelper;
                this.setNewProtocol(this.newProtocol);
            } else {
                if (this.fallbackHelper == null) {
                    Log.d(TAG, "createPipeHelper:" + newTransferType);
                    if (this.needsBlePipe(newTransferType)) {
                        this.fallbackHelper = this.createBlePipeHelper(newTransferType);
                    } else {
                        this.fallbackHelper = null;
                    }
                }

                this.pipeHelper = this.fallbackHelper;
            }
        }

        this.transferType = newTransferType;
        this.init();
    }

    /**
     * Transfer types that use a BLE pipe.
     */
    public final boolean needsBlePipe(int newTransferType) {
        boolean needsBle;
        switch (newTransferType) {
            case 2:
            case 3:
            case 4:
            case 5:
                needsBle = true;
                break;
            default:
                needsBle = false;
        }
        return needsBle;
    }

    public final PipeHelper createBlePipeHelper(int newTransferType) {
        a.b(a.a("createBlePipeHelper:"), newTransferType, TAG);
        Object created;
        switch (newTransferType) {
            case 2:
            case 5:
                created = new BleTransferHelperCompat();
                break;
            default:
                Log.d(TAG, "createPipeHelper default");
                created = new BleTransferHelperCompat();
        }

        return (PipeHelper)created;
    }

    public void setTransferFile(FileInfo targetFile) {
        Log.d(TAG, "setTransferFile :" + targetFile);
        this.fileType = targetFile.fileType;
        TransferQueue queue = TransferQueue.getInstance();
        // Replaces rather than appends: all pending and finished tasks are dropped, and any worker
        // waiting on a transfer is released, before this single task is queued.
        queue.resetQueue();
        TransferTask task = new TransferTask();
        task.fileInfo = targetFile;
        if (task.startTime == -1L) {
            task.startTime = System.currentTimeMillis();
        }

        queue.taskQueue.add(task);
        queue.calculateLeftSize();
        // Wakes a worker waiting on an empty queue; a worker that gets there later sees the
        // non-empty queue and does not wait.
        queue.signalTaskQueue();
    }

    public boolean isFileMode() {
        return this.transferType == 1;
    }

    /**
     * Stores the flag and pushes it to the BLE helper's service as fwReady. If no bleHelper exists
     * yet, switchType applies the stored value after it builds one.
     */
    public void setNewProtocol(boolean flag) {
        newProtocol = flag;
        if (this.bleHelper != null) {
            ((BleTransferService)((BleTransferHelperImpl)this.bleHelper).transferService).fwReady = flag;
        }
    }

    public void setConnectPipeListener(TransferListener l) {
        Log.d(TAG, "setConnectPipeListener :" + l);
        connectListener = l;
    }
    
    public void setMacAddress(String macAddress) {
        Log.d(TAG, "setMacAddress: " + macAddress);
        this.macAddress = macAddress;
    }

    /**
     * Binds the active helper to the application context. On the helper's first init only, it
     * registers gattReceiver with LocalBroadcastManager for six GATT actions. On every call it
     * points the helper's statusListener at the queue, which restores it after switchType detached
     * it. It then makes this manager the queue's host and callback the queue's listener.
     */
    public void init() {
        Log.d(TAG, "init");
        if (this.pipeHelper != null) {
            Context appContext = AppGlobals.context;
            BleTransferHelperImpl helper = (BleTransferHelperImpl)this.pipeHelper;
            Log.d("BleTransferHelperImp", "init");
            Context context = helper.context = appContext.getApplicationContext();
            if (helper.initialized) {
                Log.d("BleTransferHelperImp", "is already init");
            } else {
                helper.initialized = true;
                LocalBroadcastManager broadcastHelper = LocalBroadcastManager.getInstance(context);
                BroadcastReceiver receiver = helper.gattReceiver;
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_CONNECTED");
                filter.addAction("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_DISCONNECTED");
                filter.addAction("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
                filter.addAction("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_DATA_AVAILABLE");
                filter.addAction("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_WRITE_RESULT");
                filter.addAction("com.tencent.tws.gdevicemanager.bluetooth.le.ACTION_GATT_CLOSE");
                broadcastHelper.registerReceiver(receiver, filter);
            }
            ((BleTransferHelperImpl)this.pipeHelper).statusListener = TransferQueue.getInstance();
        }
        // Set even without a pipe; the worker casts host to MainTransferManager, so init must run
        // before a worker is started.
        TransferQueue.getInstance().host = this;
        TransferQueue.getInstance().listener = this.callback;
    }

    /**
     * Stops and empties the queue, ends the worker and releases both cached helpers. Unlike
     * unInit, it keeps the helper references, listeners and transferType. Any pending closePipe
     * promise is dropped unsettled.
     */
    public void close() {
        Log.d(TAG, "close");
        this.pendingPromise = null;
        this.pendingPromises.clear();
        this.connectListener = null;
        TransferQueue queue = TransferQueue.getInstance();
        Log.d("k", "reset");
        // The start flag is cleared before resetQueue releases the done wait, so the released
        // worker cannot begin another task before the interrupt below.
        queue.setTransferStarted(false);
        queue.resetQueue();
        if (queue.workerThread != null) {
            queue.workerThread.interrupt();
            queue.workerThread = null;
        }
        if (this.fallbackHelper != null) {
            ((BleTransferHelperImpl)this.fallbackHelper).release();
        }
        if (this.bleHelper != null) {
            ((BleTransferHelperImpl)this.bleHelper).release();
        }
    }

    public void reset() {
        close();
    }

    /**
     * Does nothing without a pending promise; after settling, pendingPromise stays set until close
     * or the next closePipe replaces it.
     */
    public static void completePromise(MainTransferManager manager, boolean success) {
        if (success) {
            if (manager.pendingPromise != null) {
                manager.pendingPromise.resolve((Void)null);
            }
        } else if (manager.pendingPromise != null) {
            manager.pendingPromise.reject(new RuntimeException("stop fail"));
        }

    }

    /**
     * Queue listener installed by init: each event goes first to connectListener, then to each
     * entry of listeners in order.
     */
    public TransferListenerAdapter callback = new TransferListenerAdapter() {
        @Override
        public void onTaskFinished(TransferTask task) {
            // onTaskFinished, which TransferQueue also calls on each progress event, reaches only
            // listeners that extend TransferListenerAdapter.
            if (MainTransferManager.this.connectListener != null && MainTransferManager.this.connectListener instanceof TransferListenerAdapter) {
                ((TransferListenerAdapter)MainTransferManager.this.connectListener).onTaskFinished(task);
            }

            for(int i = 0; i < MainTransferManager.this.listeners.size(); ++i) {
                if (MainTransferManager.this.listeners.get(i) instanceof TransferListenerAdapter) {
                    ((TransferListenerAdapter)MainTransferManager.this.listeners.get(i)).onTaskFinished(task);
                }
            }

        }

        @Override
        public void onProgress(int taskId, long completed, long total) {
            if (MainTransferManager.this.connectListener != null) {
                MainTransferManager.this.connectListener.onProgress(taskId, completed, total);
            }

            for(int i = 0; i < MainTransferManager.this.listeners.size(); ++i) {
                MainTransferManager.this.listeners.get(i).onProgress(taskId, completed, total);
            }

        }

        @Override
        public void onError(int errorCode) {
            a.b(a.a("onError "), errorCode, TAG);
            // 1009 resolves and 1010 rejects the closePipe promise; every code is still passed on
            // to the listeners.
            if (errorCode == 1009) {
                MainTransferManager.completePromise(MainTransferManager.this, true);
            } else if (errorCode == 1010) {
                MainTransferManager.completePromise(MainTransferManager.this, false);
            }

            if (MainTransferManager.this.connectListener != null) {
                MainTransferManager.this.connectListener.onError(errorCode);
            }

            for(int i = 0; i < MainTransferManager.this.listeners.size(); ++i) {
                MainTransferManager.this.listeners.get(i).onError(errorCode);
            }

        }

        @Override
        public void onSuccess(Object result) {
            if (MainTransferManager.this.connectListener != null) {
                MainTransferManager.this.connectListener.onSuccess(result);
            }

            for(int i = 0; i < MainTransferManager.this.listeners.size(); ++i) {
                MainTransferManager.this.listeners.get(i).onSuccess(result);
            }

        }

        @Override
        public void onConnected() {
            Log.d(TAG, new StringBuilder("onConnected :").append(MainTransferManager.this.autoTransfer).toString());
            if (MainTransferManager.this.connectListener != null) {
                MainTransferManager.this.connectListener.onConnected();
            }
            for(int i = 0; i < MainTransferManager.this.listeners.size(); ++i) {
                MainTransferManager.this.listeners.get(i).onConnected();
            }

            // autoTransfer starts the helper's transfer right away, outside the queue worker's
            // wait for state 3.
            if (MainTransferManager.this.autoTransfer) {
                BleTransferHelperImpl helper = (BleTransferHelperImpl)MainTransferManager.this.pipeHelper;
                Log.d("BleTransferHelperImp", "startTransfer");
                helper.startTransfer(helper.statusListener);
            }
        }

        @Override
        public void onDisconnected() {
            Log.d(TAG, "onDisconnected ");
            if (MainTransferManager.this.connectListener != null) {
                MainTransferManager.this.connectListener.onDisconnected();
            }
            for(int i = 0; i < MainTransferManager.this.listeners.size(); ++i) {
                MainTransferManager.this.listeners.get(i).onDisconnected();
            }
        }


    };
}
