/*
 * Handles the reply to checking the code sent to a new email address. Success shows the server
 * message and opens the password screen with the activity's email, with from set to 1,
 * setPasswordType "registerSetPassword" and type "email". An error reply only shows its message.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.mine.NewEmailCodeActivity;
import com.health.yanhe.mine.SetPwdActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

public class NewEmailCodeVerifyObserver extends ResponseObserver {

    public final NewEmailCodeActivity activity;

    public NewEmailCodeVerifyObserver(NewEmailCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;

        if(model.isSuccess()) {

            Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity.getApplicationContext(), SetPwdActivity.class);
            // from 1 differs from the 0 sent by the bind-new-account code route.
            intent.putExtra("from", 1);
            intent.putExtra("setPasswordType", "registerSetPassword");
            intent.putExtra("email", activity.email);
            intent.putExtra("type", "email");
            activity.startActivity(intent);

        } else if(model.iserr()) {
            Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
        } else if(model.getCode().equals("401")) {

        }
    }
}
