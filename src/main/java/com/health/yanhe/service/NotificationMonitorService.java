/*
 * Listens for phone notifications and forwards chat and SMS alerts to a connected watch over BLE.
 * A posted notification passes a chain of filters: supported device, not the Mms_Default channel,
 * the user's switch for the app, a known non-call message type, and a live BLE link. Notifications
 * that pass become a NotificationWriteTask. The two static maps are keyed by package name and give
 * the message type and the display name that serves as the switch key. onStartCommand keeps the
 * service in the foreground.
 */
package com.health.yanhe.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.health.yanhe.MainActivity;
import com.health.yanhe.doctor.R;
import com.pacewear.protocal.IPaceProtocal;

import androidx.core.app.NotificationCompat;

import ble.BleManager;
import app.health.sync.NotificationWriteTask;
import app.util.AppConfig;
import app.util.DataSyncUtils;
import app.util.KvStore;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Objects;

public class NotificationMonitorService extends NotificationListenerService {
    public static HashMap<String, IPaceProtocal.MessageType> messageTypes = new HashMap<>();
    public static HashMap<String, String> appNames = new HashMap<>();

    // Returns the UTF-16 code units of at most length characters, logging each one
    public static int[] gbEncode(String text, int length) {
        // Copies each char's value into an int. The hex strings built along the way only feed the
        // console output. Example: text "ab" with length 5 gives count 2 and codes [0x61, 0x62, 0,
        // 0, 0], and the method returns [97, 98]. A negative length makes the allocation throw.
        char[] chars = text.toCharArray();
        int[] codes = new int[length];
        new BigInteger("786e", 16);
        String hexString = "";
        int count = Math.min(chars.length, length);

        int i;
        for (i = 0; i < count; ++i) {
            String hex = Integer.toHexString(chars[i]);
            // Pads one- and two-digit hex values to four digits for the log only, so 'a' logs as
            // 0061. A three-digit value such as 101 stays unpadded, and the parsed integer is the
            // same either way.
            if (hex.length() <= 2) {
                hex = "00" + hex;
            }

            System.out.println("gbEncoding 0x: " + hex);
            BigInteger value = new BigInteger(hex, 16);
            System.out.println("gbEncoding cn: " + value.intValue());
            String hexValue = Integer.toHexString(value.intValue());
            System.out.println("gbEncoding hex: " + hexValue);
            hexString = hexString + "0x" + hex;
            codes[i] = value.intValue();
        }

        // After the loop i equals count, so the copy drops the zero-filled tail of codes when the
        // text is shorter than length.
        int[] result = new int[i];
        System.out.println("unicodeBytes is: " + hexString);
        System.arraycopy(codes, 0, result, 0, i);
        return result;
    }

    static {
        // A package absent from messageTypes never reaches the write. Both SMS packages map to the
        // display name SMS, so one setting controls both.
        new HashMap<>();
        messageTypes.put("com.tencent.mm", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_WECHAT);
        messageTypes.put("com.tencent.mobileqq", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_QQ);
        messageTypes.put("com.whatsapp", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_WHATSAPP);
        messageTypes.put("com.facebook.orca", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_MESSENGER);
        messageTypes.put("com.instagram.android", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_INSTAGRAM);
        messageTypes.put("com.viber.voip", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_VIBER);
        messageTypes.put("com.facebook.katana", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_FACEBOOK);
        messageTypes.put("com.twitter.android", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_TWITTER);
        messageTypes.put("com.samsung.android.messaging", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_SMS);
        messageTypes.put("com.android.mms", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_SMS);
        messageTypes.put("com.snapchat.android", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_SNAPCHAT);
        messageTypes.put("jp.naver.line.android", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_LINE);
        messageTypes.put("com.android.incallui", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_CALL_NEW);
        appNames.put("com.tencent.mm", "Wechat");
        appNames.put("com.tencent.mobileqq", "QQ");
        appNames.put("com.whatsapp", "Whatsapp");
        appNames.put("com.facebook.orca", "Messenger");
        appNames.put("com.instagram.android", "Instagram");
        appNames.put("com.viber.voip", "Viber");
        appNames.put("com.facebook.katana", "Facebook");
        appNames.put("com.twitter.android", "Twitter");
        appNames.put("com.samsung.android.messaging", "SMS");
        appNames.put("com.android.mms", "SMS");
        appNames.put("com.snapchat.android", "Snapchat");
        appNames.put("jp.naver.line.android", "Line");
        appNames.put("com.android.incallui", "Phone");
    }

    public BleManager dataManager;


    @Override
    public void onCreate() {
        super.onCreate();
        dataManager = BleManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        // Returns before any filter or log runs when DataSyncUtils.isSupportedDevice() is false.
        if (!DataSyncUtils.isSupportedDevice()) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        // Notification channels exist only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if ("Mms_Default".equals(sbn.getNotification().getChannelId())) {
                Log.i("NotificationInfo", " Notification ban Mms_Default");
                return;
            }
        }

        // Title and text are read as CharSequence and turned into String. A missing extra yields
        // null rather than the text "null".
        String packageName = sbn.getPackageName();
        /** 会话：通知栏标题 */
        String notificationTitle = Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
        /** 会话：通知栏内容 */
        String notificationText = Objects.toString(extras.getCharSequence(Notification.EXTRA_TEXT), null);
        /** 会话：通知内容列表 */
        extras.getString(Notification.EXTRA_MESSAGES);
        Log.i("NotificationInfo", " Notification posted " + packageName + "-----------" + notificationTitle + " & " + notificationText);

        // The per-app switch is looked up under the display name from appNames, not under the
        // package name.
        if (!KvStore.getBoolean(appNames.get(packageName))) {
            Log.i("NotificationInfo", " Notification ban");

            return;
        }

        IPaceProtocal.MessageType messageType = messageTypes.get(packageName);
        // Incoming-call notifications from the in-call UI are recognised here but never forwarded.
        if (messageType == IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_CALL_NEW) {
            return;
        }
        // SMS content is always replaced with the have_mms_tip text, and so is an empty body from
        // any other app. The watch then gets a fixed prompt instead of the message.
        if (messageType == IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_SMS || TextUtils.isEmpty(notificationText)) {
            notificationText = getString(R.string.have_mms_tip);
        }


        Log.i("NotificationInfo", " Notification posted filter" + packageName + "-----------" + notificationTitle + " & " + notificationText);

        // Forwards only when the package has a mapped type, the text is non-empty and the BLE link
        // is up. Otherwise the notification is only logged.
        if (messageType != null
                && !TextUtils.isEmpty(notificationText)
                && dataManager.isConnected()

        ) {

            // The labelled block works as an early exit. When AppConfig's initialized flag is
            // true, the break skips the write, so the task is created only while that flag is
            // false.
            intialed:
            {
                if (AppConfig.getInstance().initialized) {
                    break intialed;
                }
                // Hands title, text and message type to a new NotificationWriteTask and starts it
                // with the argument syncData. The title may still be null at this point.
                new NotificationWriteTask(notificationTitle, notificationText, messageType, 100).execute("syncData");
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

        // Only logs removals. Nothing is sent to the watch from here.
        Bundle extras = sbn.getNotification().extras;
        String packageName = sbn.getPackageName();

        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
        String notificationText = extras.getString(Notification.EXTRA_TEXT);

        Log.i("NotificationInfo", " Notification removed " + notificationTitle + " & " + notificationText);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the listener in the foreground under id 1003. Below API 25 a bare Notification is
        // used. From API 26 a channel must exist, so one is created first. On API 25 exactly,
        // neither branch runs and startForeground is not called.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.N_MR1) {
            //如果SDK版本低于7.1 直接将服务设置前台 不显示通知栏
            startForeground(1003, new Notification());
        } else if (sdk >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = " com.health.yanhe.notification";
            NotificationChannel notificationChannel = null;
            String channelName = "yanhemgessage";
            int importance = NotificationManager.IMPORTANCE_LOW;
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            // Tapping the ongoing notification opens MainActivity.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            // content title and text
            builder.setContentTitle(getResources().getString(com.health.yanhe.doctor.R.string.app_name));
            builder.setContentText(getResources().getString(R.string.app_running));
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.notification_small_icon);
            Bitmap largeBitmap = BitmapFactory.decodeResource(this.getResources(),
                    R.mipmap.ic_launcher);

            // large icon
            builder.setLargeIcon(largeBitmap);
            builder.setContentIntent(contentIntent);
            startForeground(1003, builder.build());

        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
