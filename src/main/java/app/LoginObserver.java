/*
 * Handles the login response for ConnectActivity. Success posts FamilyValue(29, 0), opens
 * MainActivity and finishes the connect screen, and an error response goes to a.a with the
 * application context. Any other response is ignored.
 */
package app;

import android.content.Intent;

import com.health.yanhe.ConnectActivity;
import com.health.yanhe.MainActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.event.FamilyValue;

import g.c.a.a.a;
import org.greenrobot.eventbus.EventBus;

public class LoginObserver extends ResponseObserver {
    public final ConnectActivity activity;

    public LoginObserver(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object bean) {
        BasicResponse response = (BasicResponse) bean;
        if (response.isSuccess()) {
            Intent intent = new Intent(activity, MainActivity.class);
            EventBus.getDefault().post(new FamilyValue(29, 0));
            activity.startActivity(intent);
            // Finishing removes the connect screen, so back from MainActivity does not return to
            // it.
            activity.finish();
        } else if (response.iserr()) {
            a.a(response, activity.getApplicationContext(), 0);
        }
    }
}
