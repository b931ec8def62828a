/*
 * Turns call-log changes into device notifications. On each change, if phone notifications are
 * enabled, a device name is stored, the Bluetooth link is up and READ_CALL_LOG is granted, a task
 * posted to AsyncRunner reads the newest call-log entry. A new missed or rejected entry whose date
 * differs from the last one handled is wrapped in a CallInfo and sent to CallHandler with a 200 ms
 * delay. CallHandler checks the device state again and sends missed calls through
 * NotificationWriteTask and rejected calls straight through the device protocol, using encodeChars
 * for the name.
 */
package g.l.a.q1.call;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.core.PrefsUtils;
import ble.BleManager;
import app.device.parser.PaceDeviceProtocol;
import app.util.KvStore;
import app.health.sync.NotificationWriteTask;

import com.pacewear.protocal.IPaceProtocal;

import java.math.BigInteger;

import app.tasks.AsyncRunner;

/**
 * Function: 手机来电监听，通过监听call log变化，发送拒接和未接事件
 */

public class CallLogObserver extends ContentObserver {
    /**
     * Only these five columns are queried; the column indexes below are looked up by name against
     * this projection.
     */
    public final static String[] projection = new String[]{
            CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.NEW,
            CallLog.Calls.DATE};


    /**
     * Created with Handler's no-argument constructor, so it uses the looper of the thread that
     * constructs the observer.
     */
    public final CallHandler handler = new CallHandler();
    public final Context context;
    /**
     * Date of the last rejected entry sent; kept per observer instance, unlike lastMissedDate
     * which is static and shared.
     */
    public long lastRejectDate;
    public static long lastMissedDate;

    public CallLogObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Each gate returns silently, so changes made while notifications are off or the device is
        // absent are never sent later.
        if (!KvStore.getBoolean("Phone")) {
            Log.i("callObserver", " phone Notification ban");
            return;
        }
        if (!PrefsUtils.hasDeviceName()) {
            return;
        }
        if (!BleManager.getInstance().isConnected()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            AsyncRunner.post(new Runnable() {
                @Override
                public void run() {
                    Cursor cursor = null;
                    try {
                        // DEFAULT_SORT_ORDER sorts by date descending, so moveToFirst lands on the
                        // most recent call.
                        cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                                projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
                        if (cursor != null && cursor.moveToFirst()) {
                            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                            final String phone;
                            final String cachedName;
                            switch (type) {

                                case CallLog.Calls.MISSED_TYPE:
                                    Log.v("callObserver", "missed type");
                                    // Only entries still flagged NEW are reported, so calls the
                                    // user has already seen are skipped.
                                    if (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.NEW)) == 1) {
                                        phone = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                                        cachedName = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                                        long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                                        Log.d("devtest", "date=" + date);
                                        Log.d("devtest", "System.currentTimeMillis()=" + System.currentTimeMillis());
                                        // The observer can fire several times for one entry;
                                        // comparing its date drops repeats. E.g. two changes for
                                        // an entry dated D: the first stores D and sends, the
                                        // second matches and is ignored.
                                        boolean isSameOne = lastMissedDate == date;
                                        if (!isSameOne) {
                                            Log.d("callObserver", " not the same missed!");
                                            lastMissedDate = date;
                                            Message msg = Message.obtain();
                                            msg.what = 1;
                                            msg.obj = new CallInfo(cachedName, phone);
                                            // The what code tells CallHandler the kind: 1 for
                                            // missed, 2 for rejected.
                                            handler.sendMessageDelayed(msg, 200);
                                        } else {
                                            Log.d("callObserver", " The same missed call, ignore it!");
                                        }
                                    }
                                    break;
                                // Incoming and outgoing entries are only logged.
                                case CallLog.Calls.INCOMING_TYPE:
                                    Log.v("callObserver", "incoming type");
                                    break;
                                case CallLog.Calls.OUTGOING_TYPE:
                                    Log.v("callObserver", "outgoing type");
                                    break;
                                case CallLog.Calls.REJECTED_TYPE:
                                    Log.v("callObserver", "reject type");
                                    if (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.NEW)) == 1) {
                                        phone = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                                        cachedName = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                                        long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));

                                        boolean isSameOne = lastRejectDate == date;
                                        if (!isSameOne) {
                                            Log.d("callObserver", " not the same reject type!");
                                            lastRejectDate = date;
                                            Message msg = Message.obtain();
                                            msg.what = 2;
                                            msg.obj = new CallInfo(cachedName, phone);
                                            handler.sendMessageDelayed(msg, 200);
                                        } else {
                                            Log.d("callObserver", " The same reject call, ignore it!");
                                        }
                                    }
                                    break;
                            }

                        }
                    } catch (Exception e) {
                        // query failures are ignored, the cursor is closed below
                    } finally {
                        // Closing in finally also covers the exception path, whose error is
                        // dropped without logging.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * Carries the cached contact name, which may be null or empty, and the number to the handler.
     */
    public static class CallInfo {
        public String name;
        public String number;

        public CallInfo(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }

    public static class CallHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    CallInfo callMissed = ((CallInfo) msg.obj);
                    Log.e("callObserver", "send miscall");
                    // Device name and connection are checked again because they may have changed
                    // during the delay; a missing number drops the message.
                    if (!TextUtils.isEmpty(callMissed.number) && PrefsUtils.hasDeviceName() && BleManager.getInstance().isConnected()) {
                        // Falls back to the number when the call log has no cached name.
                        String userName = TextUtils.isEmpty(callMissed.name) ? callMissed.number : callMissed.name;
                        new NotificationWriteTask(userName, "", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_MISS_CALL, 120).execute("syncData");
                    }
                    break;
                case 2:
                    CallInfo callReject = ((CallInfo) msg.obj);
                    Log.e("callObserver", "send hangup");
                    if (!TextUtils.isEmpty(callReject.number) && PrefsUtils.hasDeviceName() && BleManager.getInstance().isConnected()) {
                        IPaceProtocal.MessageType type = IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_CALL_HANGUP;
                        String userName = TextUtils.isEmpty(callReject.name) ? callReject.number : callReject.name;
                        // The hang-up path bypasses NotificationWriteTask and writes the encoded
                        // name, an empty body and time 0 through the protocol singleton; the
                        // outcome is only logged.
                        int[] tempName = CallLogObserver.encodeChars(userName);
                        long time = 0L;
                        int[] content = CallLogObserver.encodeChars("");
                        IPaceProtocal protocal = BleManager.Holder.INSTANCE.protocol;
                        ((PaceDeviceProtocol) protocal).writeMessages(tempName, content, type, time, null)
                                .subscribe(_void -> Log.i("NotificationInfo", "write Message OK"))
                                .onError(error -> Log.i("NotificationInfo", "write Message onFail: " + error));
                    }

            }
        }
    }

    /**
     * Maps each char of the string to its UTF-16 code value, keeping at most the first 120. E.g.
     * "Ab" becomes [65, 98]; an empty string gives an empty array.
     */
    public static int[] encodeChars(String chaos) {
        char[] chars = chaos.toCharArray();
        int[] unicodeBytes = new int[120];
        BigInteger bi = new BigInteger("786e", 16);
        String sum = "";
        int j = Math.min(chars.length, 120);
        for (int i = 0; i < j; i++) {
            String hexString = Integer.toHexString(chars[i]);
            // Padding short hex strings with zeros does not change the parsed value, e.g. 'A'
            // gives "41", then "0041", then 65.
            if (hexString.length() <= 2) {
                hexString = "00" + hexString;
            }


            System.out.println("gbEncoding 0x: " + hexString);
            bi = new BigInteger(hexString, 16);
            System.out.println("gbEncoding cn: " + bi.intValue());
            String hex = Integer.toHexString(bi.intValue());
            System.out.println("gbEncoding hex: " + hex);

            sum += "0x" + hexString;
            unicodeBytes[i] = bi.intValue();

        }
        // Only the first j slots were filled, so they are copied into an array sized to the
        // characters actually encoded.
        int[] endBytes = new int[j];
        System.out.println("unicodeBytes is: " + sum);
        System.arraycopy(unicodeBytes, 0, endBytes, 0, j);
        return endBytes;
    }
}
