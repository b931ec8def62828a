/*
 * Handles the reply to an email registration code request. On code "1000" it casts the converted
 * data to CodeResponse and opens the code entry screen with the email, that code and the
 * registration code type. A reply carrying the error flag has its message shown as a short toast.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.login.EmailRegisterActivity;
import com.health.yanhe.login.SetSmsCodeActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class EmailRegisterObserver extends ResponseObserver {
    public final EmailRegisterActivity activity;
    public final String email;

    public EmailRegisterObserver(EmailRegisterActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.getCode().equals("1000")) {
            CodeResponse codeResponse = (CodeResponse) a.a(basicResponse, new Gson(), CodeResponse.class);
            Intent intent = new Intent(activity.getApplicationContext(), SetSmsCodeActivity.class);
            intent.putExtra("registerType", "email");
            intent.putExtra("email", email);
            intent.putExtra("emailCode", codeResponse.getCode());
            // Only this value differs from the extras the recovery observer sends for the same
            // screen.
            intent.putExtra("codeType", "emailRegisterCode");
            activity.startActivity(intent);
        } else if (basicResponse.iserr()) {
            Toast.makeText(activity, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            if (basicResponse.getCode().equals("401")) {
            }
        }
    }
}
