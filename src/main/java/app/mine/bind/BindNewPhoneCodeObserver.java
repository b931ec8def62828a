/*
 * Handles the reply to requesting an SMS code for binding or changing a phone number. On success
 * it shows the code-sent toast and parses the reply into a CodeResponse through a.a. It then opens
 * the shared account-code screen with type "phone", the activity's bindType, the area prefix, the
 * number and the returned code. An error reply shows its message as a toast.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.BindNewAccountCodeActivity;
import com.health.yanhe.mine.BindNewPhoneNum;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class BindNewPhoneCodeObserver extends ResponseObserver {

    public final BindNewPhoneNum activity;
    /**
     * Prefix and number are captured when the request is made, so later edits on the screen do not
     * change what is forwarded.
     */
    public final String areaPrefix;
    public final String phoneNumber;

    public BindNewPhoneCodeObserver(BindNewPhoneNum activity, String areaPrefix, String phoneNumber) {
        this.activity = activity;
        this.areaPrefix = areaPrefix;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;

        if (model.isSuccess()) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.code_sended), Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            CodeResponse resp = (CodeResponse) a.a(model, gson, CodeResponse.class);
            Intent intent = new Intent(activity.getApplicationContext(), BindNewAccountCodeActivity.class);
            intent.putExtra("type", "phone");
            intent.putExtra("changeOrbind", activity.bindType);
            intent.putExtra("area", areaPrefix);
            intent.putExtra("phoneNum", phoneNumber);
            intent.putExtra("smsCode", resp.getCode());
            activity.startActivity(intent);
        } else if (model.iserr()) {
            Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (model.getCode().equals("401")) {
        }
    }
}
