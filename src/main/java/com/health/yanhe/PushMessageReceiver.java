/*
 * Opens a screen when the user taps a JPush notification, choosing it from the notification's JSON
 * extras.
 */
package com.health.yanhe;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.health.yanhe.mine.ota.BohaiOTAActivity;

public class PushMessageReceiver extends JPushMessageReceiver {

    public class PushExtras {
        // read by Gson under the JSON key "a"
        public int a;
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String json_str = notificationMessage.notificationExtras;
        Gson gson = new Gson();
        // A null extras string throws here. With extras present, only the value 106 in field a
        // opens BohaiOTAActivity tagged with otaChannel "jpush", and any other value opens
        // nothing; empty extras open MainActivity instead.
        if (!json_str.isEmpty()) {
            PushExtras pushExtras = gson.fromJson(json_str,PushExtras.class);
            if (pushExtras.a == 106) {
                Intent intent = new Intent(context, BohaiOTAActivity.class);
                intent.putExtra("otaChannel", "jpush");
                // Needed because the receiver's context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // the receiver's context is not an activity: the screen starts in a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        Log.i("notificationMessage", notificationMessage + "-----" + json_str);
    }
}
