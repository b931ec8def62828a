/*
 * Handles the reply to a phone bind or change request for BindNewAccountCodeActivity. On success
 * it opens a follow-up screen, writes the new mobile number into the cached user and finishes the
 * activity.
 */
package app.mine.bind;

import android.content.Intent;

import com.health.yanhe.mine.BindNewAccountCodeActivity;
import com.health.yanhe.mine.BindPhoneTipActivity;
import com.health.yanhe.mine.ChangePhoneTipActivity;
import com.health.yanhe.module.bean.UserBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.util.KvStore;
import g.c.a.a.a;

public class BindAccountObserver extends ResponseObserver {

    public final BindNewAccountCodeActivity activity;
    public BindAccountObserver(BindNewAccountCodeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        if (response.isSuccess()){
            Intent intent;
            // "bind".equals is safe when bindMode is null; any value other than "bind", null
            // included, opens ChangePhoneTipActivity.
            if ("bind".equals(activity.bindMode)){
                intent = new Intent(activity.getApplicationContext(), BindPhoneTipActivity.class);
                activity.startActivity(intent);
            } else{
                intent = new Intent(activity.getApplicationContext(), ChangePhoneTipActivity.class);
                activity.startActivity(intent);
            }

            // The stored user is read, given activity.phoneNumber and written back under
            // "user_info", so later reads of the cached user see the new number.
            UserBean.User user = KvStore.getUser();
            user.setMobile(activity.phoneNumber);
            KvStore.mmkv.encode("user_info", user);
            activity.finish();
        } else if (response.iserr() ){
            // Error replies go to a.a with the application context; code "401" and any other code
            // have no effect here.
            a.a(response, activity.getApplicationContext(), 0);
        } else if (response.getCode().equals("401")){
        }
    }
}
