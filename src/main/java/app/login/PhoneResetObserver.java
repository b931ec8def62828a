/*
 * Handles the reply to a phone reset-code check. On success it opens the set-password screen in
 * forgetReset mode, with the activity's phone number as user name and type phone. A reply with the
 * error flag shows its message as a short toast.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.login.SetPassWordActivity;
import com.health.yanhe.login.SetSmsCodeActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class PhoneResetObserver extends ResponseObserver {
    public final SetSmsCodeActivity activity;

    public PhoneResetObserver(SetSmsCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.isSuccess()) {

            Intent intent = new Intent(activity.getApplicationContext(), SetPassWordActivity.class);
            intent.putExtra("setPasswordType", "forgetReset");

            // These are the same extras as the email reset flow; only the user name source and the
            // type value differ.
            intent.putExtra("userName", activity.phoneNum);
            intent.putExtra("type", "phone");
            activity.startActivity(intent);
        } else if (basicResponse.iserr()) {
            Toast.makeText(activity, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            if (basicResponse.getCode().equals("401")) {
            }
        }
    }
}
