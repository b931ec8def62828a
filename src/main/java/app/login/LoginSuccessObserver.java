/*
 * Finishes a login once the code screen's request succeeds. The reply data is cast to UserBean,
 * and its token and user id are saved to preferences. The id becomes the DbHelper filter value,
 * and any bound watch id becomes the stored and global device name. The next screen comes from the
 * profile: a missing user or birth date leads to sex selection; otherwise the main screen opens if
 * a device name is stored, else the connect screen. Every activity in the App's list is then
 * finished.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.App;
import com.health.yanhe.ConnectActivity;
import com.health.yanhe.MainActivity;
import com.health.yanhe.login.SetSmsCodeActivity;
import com.health.yanhe.login.SexSelectActivity;
import com.health.yanhe.module.bean.UserBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.bus.DbHelper;
import app.common.AppGlobals;
import app.core.PrefsUtils;
import app.health.sync.HistorySync;
import g.c.a.a.a;

public class LoginSuccessObserver extends ResponseObserver {
    public final SetSmsCodeActivity activity;

    public LoginSuccessObserver(SetSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.isSuccess()) {
            UserBean userBean = (UserBean) a.a(basicResponse, new Gson(), UserBean.class);
            PrefsUtils.put(activity.getApplicationContext(), "auth_token", userBean.getToken());
            PrefsUtils.put(activity.getApplicationContext(), "userId", userBean.getUserId());
            DbHelper.getInstance().setFilterValue(userBean.getUserId());
            //绑定的设备ID
            if (userBean.getWatchDeviceId() != null) {
                String deviceId = userBean.getWatchDeviceId();
                AppGlobals.deviceName = deviceId;
                PrefsUtils.put(activity.getApplicationContext(), "deviceName", deviceId);
            }
            //完善个人信息页
            //判断是否需要完善个人信息页
            if (userBean.getUser() == null) {
                Intent intent1 = new Intent(activity.getApplicationContext(), SexSelectActivity.class);
                activity.startActivity(intent1);
            } else {
                PrefsUtils.put(activity.getApplicationContext(), "user", userBean.getUser());
                //判断是否需要完善个人信息页
                if (TextUtils.isEmpty(userBean.getUser().getBirth())) {
                    Intent intent1 = new Intent(activity.getApplicationContext(), SexSelectActivity.class);
                    activity.startActivity(intent1);
                } else {
                    //连接设备页
                    if (!TextUtils.isEmpty((String) PrefsUtils.get(activity.getApplicationContext(), "deviceName", ""))) {
                        Intent intent3 = new Intent(activity.getApplicationContext(), MainActivity.class);
                        activity.startActivity(intent3);
                    } else {
                        Intent intent2 = new Intent(activity.getApplicationContext(), ConnectActivity.class);
                        activity.startActivity(intent2);
                    }

                }
                // History sync starts whenever the reply has a user object, whatever screen is
                // opened, including sex selection for an empty birth date.
                new HistorySync().execute();
            }
            // This runs after startActivity, so the next screen is already requested; if the list
            // holds this code screen, it is finished too.
            for (Activity openActivity : ((App) activity.getApplication()).activityList) {
                openActivity.finish();
            }

        } else if (basicResponse.iserr()) {
            // Only replies flagged as errors get a toast; other failures show nothing.
            Toast.makeText(activity, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            if (basicResponse.getCode().equals("401")) {
            }
        }
    }
}
