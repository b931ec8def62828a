/*
 * Handles the reply to a first code send. On success it starts the activity's countdown and puts
 * the returned code, cast to CodeResponse, into the code field. A reply with the error flag goes
 * to a.a with the application context and the short length.
 */
package app.login;

import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.login.SetSmsCodeActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class SendCodeObserver extends ResponseObserver {
    public final SetSmsCodeActivity activity;

    public SendCodeObserver(SetSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        // Success is judged by isSuccess() here, whereas the resend observer compares the code
        // with "1000".
        if (basicResponse.isSuccess()) {
            activity.countDownTimer.start();
            CodeResponse codeResponse = (CodeResponse) a.a(basicResponse, new Gson(), CodeResponse.class);
            activity.etSmsCode.setText(codeResponse.getCode());
        } else if (basicResponse.iserr()) {
            a.a(basicResponse, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else {
            if (basicResponse.getCode().equals("401")) {
            }
        }
    }
}
