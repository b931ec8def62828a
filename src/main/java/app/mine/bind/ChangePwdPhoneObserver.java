/*
 * Handles the reply to requesting an SMS code for a password change. When the code equals "1000"
 * it shows the code-sent toast and parses the data into a CodeResponse. It then opens the verify
 * screen with useType "phone", the user's mobile number, the prefix and the returned code. An
 * error reply goes to a.a with a short toast length.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.ChangePwdActivity;
import com.health.yanhe.mine.ChangePwdVerifiActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class ChangePwdPhoneObserver extends ResponseObserver {

    public final ChangePwdActivity activity;

    public ChangePwdPhoneObserver(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;

        if (model.getCode().equals("1000")) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.code_sended), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity.getApplicationContext(), ChangePwdVerifiActivity.class);
            Gson gson = new Gson();
            CodeResponse resp = (CodeResponse) a.a(model, gson, CodeResponse.class);
            intent.putExtra("useType", "phone");
            // Number and prefix are read from the activity's user object, so that object must be
            // set before this reply arrives.
            intent.putExtra("phone", activity.user.getMobile());
            intent.putExtra("prefix", activity.user.getPrefix());
            intent.putExtra("smsCode", resp.getCode());
            activity.startActivity(intent);
        } else if (model.iserr()) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else if (model.getCode().equals("401")) {
        }
    }
}
