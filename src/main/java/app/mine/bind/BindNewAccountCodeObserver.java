/*
 * Handles the reply to checking the code on the bind-new-account code screen. On success it opens
 * the password screen with from set to 0 and the activity's email field as read when the reply
 * arrives. An error reply goes to a.a with a short toast length.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.mine.BindNewAccountCodeActivity;
import com.health.yanhe.mine.SetPwdActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class BindNewAccountCodeObserver extends ResponseObserver {


    public final BindNewAccountCodeActivity activity;

    public BindNewAccountCodeObserver(BindNewAccountCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;

        if (model.isSuccess()) {
            Intent intent = new Intent(activity.getApplicationContext(), SetPwdActivity.class);
            // from 0 differs from the 1 sent by the new-email code verify route.
            intent.putExtra("from", 0);
            intent.putExtra("email", this.activity.email);
            activity.startActivity(intent);
        } else if (model.iserr()) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else if (model.getCode().equals("401")) {
        }
    }
}
