/*
 * Handles the reply to checking an SMS code on the password-change verify screen. On success it
 * opens the set-password screen with the activity's phone and finishes the verify screen. An error
 * reply and a reply with code "401" are both handed to a.a with a short toast length.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.mine.ChangePwdVerifiActivity;
import com.health.yanhe.mine.SetChangePwdActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class ChangePwdVerifyPhoneObserver extends ResponseObserver {

    public final ChangePwdVerifiActivity activity;

    public ChangePwdVerifyPhoneObserver(ChangePwdVerifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;
        if (model.isSuccess()) {
            Intent intent = new Intent(activity.getApplicationContext(), SetChangePwdActivity.class);
            intent.putExtra("phone", this.activity.phone);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if (model.iserr()) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else if (model.getCode().equals("401")) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        }
    }
}
