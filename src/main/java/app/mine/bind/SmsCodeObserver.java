/*
 * Handles the reply to a request for an SMS code. On success it starts the activity's countdown,
 * parses the response through a.a into a CodeResponse with Gson and puts its code into the input
 * field. Error replies go to a.a; "401" and other codes are ignored.
 */
package app.mine.bind;

import com.google.gson.Gson;
import com.health.yanhe.mine.BindNewAccountCodeActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class SmsCodeObserver extends ResponseObserver {

    public final BindNewAccountCodeActivity activity;
    public SmsCodeObserver(BindNewAccountCodeActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        if (response.isSuccess()) {
            // The timer starts before parsing, so it runs even if reading the code fails
            // afterwards.
            activity.codeTimer.start();
            CodeResponse codeRes = (CodeResponse) a.a(response, new Gson(), CodeResponse.class);
            activity.etSmsCode.setText(codeRes.getCode());
        } else if (response.iserr()) {
            a.a(response, activity.getApplicationContext(), 0);
        } else if (response.getCode().equals("401")) {
        }
    }
}
