/*
 * Handles the reply to a phone password-recovery code request. On code "1000" it toasts that the
 * code was sent, then opens the code entry screen with registerType phoneFindPasswordCode, the
 * area prefix, the phone number and the returned code. A reply with the error flag, or with code
 * "1002" or "1003" and no flag, is passed to a.a with the application context and the short
 * length.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.doctor.R;
import com.health.yanhe.login.FindPassWordActivity;
import com.health.yanhe.login.SetSmsCodeActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class FindPasswordCodeObserver extends ResponseObserver {
    public final FindPassWordActivity activity;
    public final String area;
    public final String phoneNum;

    public FindPasswordCodeObserver(FindPassWordActivity activity, String area, String phoneNum) {
        this.activity = activity;
        this.area = area;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.getCode().equals("1000")) {
            CodeResponse codeResponse = (CodeResponse) a.a(basicResponse, new Gson(), CodeResponse.class);
            // The toast uses the activity's resources and is shown before the next screen is
            // started.
            Toast.makeText(activity, activity.getResources().getString(R.string.code_sended), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity.getApplicationContext(), SetSmsCodeActivity.class);
            // This flow is marked through registerType, while the email observers keep
            // registerType "email" and set the flow in codeType.
            intent.putExtra("registerType", "phoneFindPasswordCode");
            intent.putExtra("area", area);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("smsCode", codeResponse.getCode());
            activity.startActivity(intent);
        } else if (basicResponse.iserr()) {
            a.a(basicResponse, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        } else {
            // Codes "1002" and "1003" reach this branch only when iserr() is false, so no reply is
            // handled by both error branches.
            if (basicResponse.getCode().equals("401")) {
            } else if (basicResponse.getCode().equals("1002")
                    || basicResponse.getCode().equals("1003")) {
                a.a(basicResponse, activity.getApplicationContext(), Toast.LENGTH_SHORT);
            }
        }
    }
}
