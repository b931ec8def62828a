/*
 * Handles an SMS code reply in the same way as SmsCodeObserver, except that success is tested as
 * response code "1000" rather than isSuccess. It then starts the countdown and fills the input
 * with the parsed code. Error replies go to a.a; "401" and other codes do nothing.
 */
package app.mine.bind;

import com.google.gson.Gson;
import com.health.yanhe.mine.BindNewAccountCodeActivity;
import com.health.yanhe.module.response.CodeResponse;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import g.c.a.a.a;

public class SmsCodeResultObserver extends ResponseObserver {

    public final BindNewAccountCodeActivity activity;
    public SmsCodeResultObserver(BindNewAccountCodeActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        // Only the literal code "1000" counts as success here; a reply that fails this test and is
        // neither an error nor "401" is ignored.
        if (response.getCode().equals("1000")){
            activity.codeTimer.start();
            CodeResponse codeRes = (CodeResponse) a.a(response, new Gson(), CodeResponse.class);
            activity.etSmsCode.setText(codeRes.getCode());
        }else if (response.iserr()){
            a.a(response, activity.getApplicationContext(), 0);
        } else if (response.getCode().equals("401")){
        }
    }
}
