/*
 * Reacts to the set-password response. On code "1000" it marks the account as having a password,
 * parses the response data into a UserBean, persists its token and userId, and picks the next
 * screen from the profile and the stored device name. Any other code takes the error path, and the
 * screen stays open.
 */
package app.login

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.health.yanhe.ConnectActivity
import com.health.yanhe.MainActivity
import com.health.yanhe.login.SetPassWordActivity
import com.health.yanhe.login.SexSelectActivity
import com.health.yanhe.module.bean.UserBean
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.core.PrefsUtils
import app.bus.DbHelper
import app.util.KvStore
import g.c.a.a.a

/**
 * Handles the response of setting a password: stores the login data and opens the next screen.
 */
class SetPasswordObserver(private val activity: SetPassWordActivity) : ResponseObserver<Any>() {

    override fun onSuccess(t: Any) {
        // The unchecked cast throws ClassCastException if anything other than a BasicResponse
        // arrives here.
        val basicResponse = t as BasicResponse
        when (basicResponse.code) {
            "1000" -> {
                KvStore.put("has_password", true)
                val gson = Gson()
                val json = basicResponse.data.toString()
                // The data object is turned into JSON text with toString and parsed again by Gson
                // into a UserBean.
                val userBean = gson.fromJson(json, UserBean::class.java)
                PrefsUtils.put(activity.applicationContext, "auth_token", userBean.token)
                PrefsUtils.put(activity.applicationContext, "userId", userBean.userId)
                DbHelper.getInstance().setFilterValue(userBean.userId)
                // Routing: a missing user or a user with an empty birth goes to SexSelectActivity;
                // a complete profile goes to MainActivity when a deviceName is stored, otherwise
                // to ConnectActivity.
                if (userBean.user == null) {
                    val intent = Intent(activity.applicationContext, SexSelectActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    if (TextUtils.isEmpty(userBean.user.birth)) {
                        val intent = Intent(activity.applicationContext, SexSelectActivity::class.java)
                        activity.startActivity(intent)
                    } else {
                        val deviceName = PrefsUtils.get(activity.applicationContext, "deviceName", "") as String
                        if (!TextUtils.isEmpty(deviceName)) {
                            val intent = Intent(activity.applicationContext, MainActivity::class.java)
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent(activity.applicationContext, ConnectActivity::class.java)
                            activity.startActivity(intent)
                        }
                    }
                }
                // Finishing after startActivity removes the password screen from the back stack on
                // every route in this branch.
                activity.finish()
            }
            else -> {
                // Other codes are passed to a.a with the response, the application context and 0,
                // but only when iserr() is true.
                if (basicResponse.iserr()) {
                    a.a(basicResponse, activity.applicationContext, 0)
                } else if (basicResponse.code == "401") {
                }
            }
        }
    }
}
