/*
 * Handles a registration code check. When the reply has code "1000", it closes the code screen and
 * opens the set-password screen in registerSetPassword mode with the activity's email and type
 * email. A reply with the error flag shows its message in a short toast.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.login.SetPassWordActivity;
import com.health.yanhe.login.SetSmsCodeActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class RegisterPasswordObserver extends ResponseObserver {
    public final SetSmsCodeActivity activity;

    public RegisterPasswordObserver(SetSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.getCode().equals("1000")) {
            Intent intent = new Intent(activity.getApplicationContext(), SetPassWordActivity.class);
            intent.putExtra("setPasswordType", "registerSetPassword");
            intent.putExtra("userName", activity.email);
            intent.putExtra("type", "email");
            // Calling finish() before startActivity still launches the new screen, because finish
            // only schedules the close; the code screen is then not left behind it.
            activity.finish();
            activity.startActivity(intent);
        } else if (basicResponse.iserr()) {
            Toast.makeText(activity, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            if (basicResponse.getCode().equals("401")) {
            }
        }
    }

}
