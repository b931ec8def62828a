// Stand-in for JPush's JPushMessageReceiver (cn.jiguang.sdk:jpush): the app registers its subclass
// for cn.jpush.android.intent.RECEIVE_MESSAGE; a broadcast of that action whose extra "action" is
// JPushInterface.ACTION_NOTIFICATION_OPENED (extras JSON in JPushInterface.EXTRA_EXTRA) is handed
// to onNotifyMessageOpened, as the SDK does when the user taps a push notification.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getStringExtra("action"))) {
            NotificationMessage message = new NotificationMessage();
            String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            message.notificationExtras = extras != null ? extras : "";
            onNotifyMessageOpened(context, message);
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
