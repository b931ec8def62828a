/*
 * Runs a watch firmware update through an Android Handler: callers and subclasses post numeric
 * messages to handler, and handleMessage turns each code into a state change, a call on the
 * referenced OtaViewCallback, or a hook that subclasses fill in. The int state field is shared by
 * every path and gates later steps; for example, 1001 marks an upgrade in progress and 1004 makes
 * onOtaFail return early. initPresenter has to run before an update so lastDfuVersion is loaded
 * and initDfu can prepare the subclass. startUpdate then records the target version and posts
 * message 206 to begin pushing the ROM.
 */
package app.dial.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.health.yanhe.doctor.R;
import com.pacewear.future.Promise;

import app.base.ref.ReferenceHolder;
import app.common.AppGlobals;
import app.util.AppDirs;
import app.util.BluetoothUtil;
import app.util.PreferenceUtils;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import g.c.a.a.a;

public abstract class BaseDfuPresenter extends ReferenceHolder<OtaViewCallback> implements Handler.Callback {
    private static final String TAG = "BaseDFUPresenter";

    /**
     * Share of the progress range used around the push. Message 205 maps its 0–100 arg1 onto
     * 0..PROGRESS_SCALE, sendRomPushStart reports exactly this value, and computeProgress passes
     * 100 minus it to a.b. The field is static and not final, so changing it affects every
     * presenter.
     */
    public static int PROGRESS_SCALE = 2;
    /**
     * Filled lazily by getPreferenceName; a null or empty value is replaced with the default on
     * the next read.
     */
    public static String preferenceName;

    /**
     * Update state code. handleMessage, onOtaFail and enterReadyDfu write it, and isUpgrading,
     * showBtCloseDialog and showDfuErrorView read it. 1001 means upgrading, 1003 failed and 1004
     * ready.
     */
    public int state;
    public Handler handler;
    /**
     * Target ROM description; its version and buildNo make up the text shown when message 1002
     * reports success.
     */
    public RomInfo otaConfig;
    /**
     * True unless a subclass clears it; while it is false, message 1003 is dropped after a log
     * line.
     */
    public boolean btOpen;
    /**
     * Both versions start at -1 to mark no value, and initPresenter reloads lastDfuVersion from
     * preferences with the same default. startUpdate copies newVersion into lastDfuVersion and
     * into the preferences.
     */
    public long newVersion;
    public long lastDfuVersion;

    public BaseDfuPresenter() {
        // Handler(Callback) binds to the calling thread's Looper, so the presenter must be built
        // on a thread that has one, usually the main thread. Every message posted to it ends in
        // handleMessage.
        handler = new Handler(this);
        btOpen = true;
        lastDfuVersion = -1;
        newVersion = -1;
    }

    /**
     * referent.get() is dereferenced directly, so callers check isReferenceAlive first, as
     * onOtaFail does.
     */
    public void notifyView() {
        referent.get().showOtaFail();
    }

    public static String getPreferenceName() {
        if (TextUtils.isEmpty(preferenceName)) {
            preferenceName = "sp_health_settings_bohai";
        }
        return preferenceName;
    }


    /**
     * Resolves with null because the promise carries no value; startUpdate calls this only after
     * attaching its handlers.
     */
    public void resolvePromise(Promise<Void> promise) {
        promise.resolve((Void) null);
    }

    /**
     * Loads the version that startUpdate stored before initDfu runs, so the subclass can see an
     * update that never reached message 1002, which resets the stored value to -1.
     */
    public void initPresenter() {
        Log.d(TAG, "BaseDFUPresenter create");
        // initial state
        state = 1000;
        Context app = AppGlobals.context;
        String name = getPreferenceName();
        lastDfuVersion = PreferenceUtils.InstanceHolder.instance.getSharedPreferences(app, name).getLong("KEY_LAST_DFU_VERSION", -1);
        initDfu();
    }

    public boolean isBtOpen() {
        return btOpen;
    }

    public abstract void initDfu();

    /**
     * AppDirs.init, resetDfu and restartBtDataTransfer run in every case. Failure is marked only
     * when the state is not 1004. onBtClosed runs before the view is told, and the view is told
     * only while its reference is alive.
     */
    public void onOtaFail() {
        Log.d(TAG, "onOtaFail");
        AppDirs.init();
        resetDfu();
        restartBtDataTransfer();
        // 1004: ready for DFU
        if (state == 1004) {
            Log.d(TAG, "onOtaFail now state:OTA_STATE_READY_DFU");
            return;
        }
        // 1003: failed
        state = 1003;
        onBtClosed();
        if (isReferenceAlive()) {
            if (!BluetoothUtil.isEnabled()) {
                Log.d(TAG, "bt not open");
            }
            if (state != 1004) {
                notifyView();
            }
        }
    }

    public abstract void resetDfu();

    public void onBtClosed() {

    }

    /**
     * Each message first needs a live view reference; without one it is ignored and false is
     * returned. Only the two early exits of message 1003 return true, which tells Handler the
     * message is consumed; every other path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Log.d(TAG, "handleMessage:" + msg.what);
        if (!this.isReferenceAlive()){
            return false;
        }
        switch (msg.what) {
            case 1:
                referent.get().showLowBattery();
                break;
            case 3:
                showDfuProgress();
                break;
            case 210:
                isReferenceAlive();
                break;
            case 223:
                onOtaFail();
                break;
            case 201:
                Toast.makeText(AppGlobals.context, R.string.watch_disconnect, Toast.LENGTH_SHORT).show();
                break;
            case 202:
                state = 1003;
                referent.get().showLowBattery();
                break;
            case 1002:
                state = 1002;
                Log.d(TAG, "onOtaSuccess");
                String versionName = PreferenceUtils.getString(AppGlobals.context, getPreferenceName(), "rom_version", "");
                Log.d(TAG, "onOtaSuccess get version:" + versionName);

                Context app = AppGlobals.context;
                String preferenceName = getPreferenceName();
                // Clears the version that startUpdate stored, so a later initPresenter reads -1
                // after a successful update.
                PreferenceUtils
                    .InstanceHolder.instance.getSharedPreferences(app, preferenceName)
                    .edit()
                    .putLong("KEY_LAST_DFU_VERSION", -1)
                    .apply();

                restartBtDataTransfer();

                state = 1002;
                if (isReferenceAlive()) {
                    BohaiOtaConfig config = BohaiOtaConfig.InstanceHolder.instance;
                    RomInfo romInfo = otaConfig;
                    Log.d("BohaiOTAConfig", "getVersionString");
                    String version;
                    try {
                        String code = "" + romInfo.version;
                        String major = "" + code.charAt(0);
                        String minor = "" + code.charAt(1);
                        version = "V" + major + "." + minor + "." + code.substring(2, code.length()) + "." + romInfo.buildNo;
                    } catch (Exception e) {
                        Log.e("BohaiOTAConfig", "getVersionString exception", e);
                        version = "V" + romInfo.version + "." + romInfo.buildNo;
                    }
                    referent.get().showOtaSuccess(version);
                }
                onDfuSuccess();
                break;
            case 1003:
                Log.d(TAG, "OTA_STATE_FAIL");
                int failType = msg.arg1;
                if (!isBtOpen()) {
                    Log.d(TAG, "OTA_STATE_FAIL:bt close");
                    return true;
                }
                // 1: low battery
                if (failType == 1) {
                    Log.d(TAG, "OTA_STATE_FAIL:OTA_FAIL_CODE_LOW_BATTERY");
                    referent.get().showLowBattery();
                    return true;
                }
                onOtaFail();
                break;
            case 204:
                sendRomPushStart();
                state = 1001;
                break;
            case 205:
                // Integer math truncates: arg1 50 with scale 2 gives 100/100 = 1, and any arg1
                // below 50 gives 0. When present, msg.obj must be an Integer; it is passed on
                // together with arg2.
                int scaled = msg.arg1 * PROGRESS_SCALE / 100;
                if (msg.obj != null) {
                    notifyProgress(scaled, true, msg.arg2, (Integer) msg.obj);
                } else {
                    notifyProgress(scaled, true, 0, 0);
                }
                state = 1001;
                break;
            case 206:
                sendRomPushStart();
                onSendStart();
                state = 1001;
                break;
            case 207:
                Log.d(TAG, "MESSAGE_OTA_ROM_PUSH_ING:" + state);
                int percent = computeProgress(msg);
                if (msg.obj != null) {
                    notifyProgress(percent, false, msg.arg2, (Integer) msg.obj);
                } else {
                    notifyProgress(percent, false, 0, 0);
                }
                state = 1001;
                break;
            case 500:
                onCheckConnectTimeout();
                break;
            case 501:
                showDfuProgress();
                break;
            case 502:
                onOtaFail();
                break;
            case 1006:
                // Both hooks run back to back in this order; in this class they do nothing.
                state = 1006;
                onDataTransferStart();
                onTransferDone();
                break;
            case 1007:
                state = 1007;
                onFirmwareVerify();
                break;
            case 1008:
                onRetry();
                break;
            case 1009:
                onBtStateChanged();
                break;
            case 1010:
                onConnectTimeout();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Passes a.b the share left after PROGRESS_SCALE (98 by default), the raw arg1, 100 and the
     * scale. Only message 207 uses it.
     */
    public int computeProgress(Message msg) {
        int scale = PROGRESS_SCALE;
        return a.b(100 - scale, msg.arg1, 100, scale);
    }

    /**
     * Reports PROGRESS_SCALE, 2 by default, as the first visible progress when message 204 or 206
     * starts the push.
     */
    public void sendRomPushStart() {
        notifyProgress(PROGRESS_SCALE, false, 0, 0);
    }

    /**
     * Only the first argument reaches the view; the flag and the two counts are ignored in this
     * class. It returns without effect when no reference holder is set.
     */
    public void notifyProgress(int i, boolean b, int i2, int i3) {
        if (referent == null) {
            return;
        }
        referent.get().updateProgress(i);
    }

    public abstract void onSendStart();

    public abstract void onDataAck();

    public void onRetry() {

    }

    public void onFirmwareVerify() {

    }

    public void restartBtDataTransfer() {
        Log.d(TAG, "=======reStartBTDataTrasf=======");
    }

    public void onDataTransferStart() {

    }

    public void onTransferDone() {
    }

    public boolean isUpgrading() {
        return state == 1001;
    }

    public void scheduleConnectTimeout() {
        // Removing pending 1010 messages first means repeated calls restart a single 2000 ms timer
        // instead of queuing several onConnectTimeout calls.
        handler.removeMessages(1010);
        handler.sendEmptyMessageDelayed(1010, 2000);
    }

    public void onConnectTimeout() {

    }


    public void onBtStateChanged() {
    }

    public void showBtCloseDialog() {
        Log.d(TAG, "showBtCloseDialog :" + state);
        if (!isReferenceAlive()) {
            return;
        }
        // Shown only while upgrading (1001) or failed (1003). The RuntimeException is built only
        // to put a stack trace in the log and is never thrown.
        if (state == 1001 || state == 1003) {
            Log.d(TAG, "showDisconnectDialog :", new RuntimeException());
            referent.get().showBtCloseDialog();
        }
    }

    public void showDfuErrorView() {
        Log.d(TAG, "showDfuErrorView :" + state);
        // Same state gate as showBtCloseDialog, but this routes into onOtaFail, which can then
        // show the failure view.
        if (isReferenceAlive() && (state == 1001 || state == 1003)) {
            Log.d(TAG, "showDfuErrorView :", new RuntimeException());
            onOtaFail();
        }
    }

    public void showDfuProgress() {

    }

    /**
     * Unlike the two methods above, this shows the dialog in any state once the reference is
     * alive.
     */
    public void showDisconnectDialog() {
        Log.d(TAG, "showDisconnectDialog :" + state);
        if (!isReferenceAlive()) {
            return;
        }
        a.b(a.a("showDisconnectDialog 111 :"), state, TAG);
        referent.get().showDisconnectDialog();
    }

    /**
     * Handlers are attached before resolvePromise, so the success path runs when the promise
     * resolves. It stores newVersion under KEY_LAST_DFU_VERSION, mirrors it into lastDfuVersion,
     * shows 0 progress and posts 206, which calls sendRomPushStart and onSendStart and sets state
     * 1001. Errors are only logged.
     */
    public void startUpdate() {
        Promise promise = new Promise();
        Log.d(TAG, "startUpdate");

        promise
            .future.subscribe(new SuccessHandler() {
                @Override
                public void onSuccess(Object value) {
                    Void result = (Void) value;
                    Log.d(TAG, "startUpdate onSuccess ");
                    Context app = AppGlobals.context;
                    String preferenceName = getPreferenceName();
                    long version = BaseDfuPresenter.this.newVersion;
                    PreferenceUtils
                        .InstanceHolder.instance.getSharedPreferences(app, preferenceName)
                        .edit()
                        .putLong("KEY_LAST_DFU_VERSION", version)
                        .apply();
                    BaseDfuPresenter.this.lastDfuVersion = BaseDfuPresenter.this.newVersion;
                    BaseDfuPresenter.this.notifyProgress(0, true, 0, 0);
                    Log.d(TAG, "startUpdate without download");
                    handler.sendEmptyMessage(206);
                }
            }).onError(new ErrorHandler() {
                @Override
                public void onError(Throwable e) {
                    Log.d(TAG, "startUpdate onFail: " + e.getMessage());
                }
            });
        resolvePromise(promise);
    }

    public void onReset() {

    }

    public void onCheckConnectTimeout() {
        Log.d(TAG, "toCheckConnectTimeout");
    }

    public void enterReadyDfu() {
        Log.d(TAG, "toReadyDfu");
        // State 1004 makes a later onOtaFail return before it marks failure.
        state = 1004;
        long lastDfuVersion = this.lastDfuVersion;
        if (lastDfuVersion != -1L) {
            long newVersion = this.newVersion;
            int compare = newVersion < lastDfuVersion ? -1 : newVersion == lastDfuVersion ? 0 : 1;
        }
        if (otaConfig != null) {
            isReferenceAlive();
        }
    }

    public abstract void onDfuSuccess();
}
