/*
 * On a successful change-password response it shows the server message as a toast and closes the
 * screen. Otherwise it passes the response, the application context and 0 to a.a, but only when
 * iserr() is true.
 */
package app.mine.bind

import android.widget.Toast
import com.health.yanhe.mine.SetChangePwdActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import g.c.a.a.a

/**
 * Handles the response of changing the password.
 */
class ChangePasswordObserver(private val activity: SetChangePwdActivity) : ResponseObserver<Any>() {

    override fun onSuccess(t: Any) {
        val basicResponse = t as BasicResponse
        if (basicResponse.isSuccess) {
            Toast.makeText(activity, basicResponse.msg, Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            if (basicResponse.iserr()) {
                a.a(basicResponse, activity.applicationContext, 0)
            } else if (basicResponse.code == "401") {
            }
        }
    }
}
