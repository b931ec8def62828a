/*
 * Handles the reply to a request for an email verification code while binding an email. On success
 * a.a turns the reply into a CodeResponse using a new Gson. The code screen then opens with type
 * "email", the address given to the constructor and the returned code. An error reply shows its
 * message as a toast.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.mine.BindEmailActivity;
import com.health.yanhe.mine.BindNewAccountCodeActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class BindEmailCodeObserver extends ResponseObserver {

    public final BindEmailActivity activity;
    /**
     * Address the code was requested for, forwarded unchanged to the next screen.
     */
    public final String email;

    public BindEmailCodeObserver(BindEmailActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;

        if (model.isSuccess()) {
            Gson gson = new Gson();
            CodeResponse resp = (CodeResponse) a.a(model, gson, CodeResponse.class);
            Intent intent = new Intent(activity.getApplicationContext(), BindNewAccountCodeActivity.class);
            intent.putExtra("type", "email");
            intent.putExtra("email", email);
            intent.putExtra("emailCode", resp.getCode());
            activity.startActivity(intent);
        } else if (model.iserr()) {
            Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (model.getCode().equals("401")) {
        }
    }
}
