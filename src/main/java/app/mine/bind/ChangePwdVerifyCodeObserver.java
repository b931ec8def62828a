/*
 * Handles the reply to a code resend on the password-change verify screen. On success it restarts
 * the activity's countdown and fills the code field with the code that a.a parses from the reply
 * using Gson. An error reply goes to a.a with a short toast length.
 */
package app.mine.bind;

import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.mine.ChangePwdVerifiActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class ChangePwdVerifyCodeObserver extends ResponseObserver {

    public final ChangePwdVerifiActivity activity;

    public ChangePwdVerifyCodeObserver(ChangePwdVerifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;
        if (model.isSuccess()) {
            this.activity.countDownTimer.start();
            Gson gson = new Gson();
            CodeResponse resp = (CodeResponse) a.a(model, gson, CodeResponse.class);
            activity.etSmsCode.setText(resp.getCode());
        } else if (model.iserr()) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else if (model.getCode().equals("401")) {
        }
    }
}
