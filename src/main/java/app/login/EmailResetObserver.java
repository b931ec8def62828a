/*
 * Handles the reply to an emailed reset-code check. On success it opens the set-password screen in
 * forgetReset mode, with the activity's email as user name and type email. A reply with the error
 * flag is passed to a.a with the application context and the short toast length.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.login.SetPassWordActivity;
import com.health.yanhe.login.SetSmsCodeActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class EmailResetObserver extends ResponseObserver {
    public final SetSmsCodeActivity activity;

    public EmailResetObserver(SetSmsCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        // Success is judged by isSuccess() here, not by the "1000" comparison that several sibling
        // observers use.
        if (basicResponse.isSuccess()) {

            Intent intent = new Intent(activity.getApplicationContext(), SetPassWordActivity.class);
            intent.putExtra("setPasswordType", "forgetReset");

            // The email is read from the activity when the reply arrives, not captured when the
            // request was made.
            intent.putExtra("userName", activity.email);
            intent.putExtra("type", "email");
            activity.startActivity(intent);
        } else if (basicResponse.iserr()) {
            a.a(basicResponse, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else {
            if (basicResponse.getCode().equals("401")) {
            }
        }
    }
}
