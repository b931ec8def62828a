/*
 * Handles the reply to unbinding the watch. On success it runs d0.c, clears the global device
 * name, closes the activity's watch manager and disconnects the WebSocket. It then opens the
 * connect screen, passes the reply to a.a and finishes the watch screen. An error reply goes to
 * a.a as well.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.ConnectActivity;
import com.health.yanhe.mine.MyWatchActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.common.AppGlobals;
import app.bus.WebSocketManager;
import d.z.d0;
import g.c.a.a.a;

public class MyWatchUnbindObserver extends ResponseObserver {

    public final MyWatchActivity activity;

    public MyWatchUnbindObserver(MyWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;
        if (model.isSuccess()) {
            d0.c(activity.getApplicationContext());
            // An empty string, not null, is stored as the device name.
            AppGlobals.deviceName = "";
            this.activity.watchManager.close();
            WebSocketManager.getInstance().disconnect();
            Intent intent = new Intent(activity.getApplicationContext(), ConnectActivity.class);
            activity.startActivity(intent);
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
            this.activity.finish();
        } else if (model.iserr()) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else if (model.getCode().equals("401")) {
        }
    }
}
