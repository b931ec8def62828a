/*
 * Handles the reply to checking an email code on the password-change verify screen. When the code
 * equals "1000" it opens the set-password screen with the activity's email and finishes the verify
 * screen, so Back does not return to it. An error reply goes to a.a.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.mine.ChangePwdVerifiActivity;
import com.health.yanhe.mine.SetChangePwdActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class ChangePwdVerifyEmailObserver extends ResponseObserver {

    public final ChangePwdVerifiActivity activity;

    public ChangePwdVerifyEmailObserver(ChangePwdVerifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;
        if (model.getCode().equals("1000")) {
            Intent intent = new Intent(activity.getApplicationContext(), SetChangePwdActivity.class);
            // Only the email extra is set here, while the phone variant sends phone instead.
            intent.putExtra("email", activity.email);
            activity.startActivity(intent);
            activity.finish();
        } else if (model.iserr()) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else if (model.getCode().equals("401")) {
        }
    }
}
