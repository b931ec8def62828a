/*
 * Reacts to the set-password step of binding or changing a contact. On success it shows the
 * message, records has_password, and picks one of four tip screens from two activity fields. from
 * == 0 selects a bind flow and any other value a change flow; an empty email selects the phone
 * screens. The matching contact is then written into the currentUser LiveData value.
 */
package app.mine.bind

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.health.yanhe.mine.BindEmailTipActivity
import com.health.yanhe.mine.BindPhoneTipActivity
import com.health.yanhe.mine.ChangeEmailTipActivity
import com.health.yanhe.mine.ChangePhoneTipActivity
import com.health.yanhe.mine.SetPwdActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.util.DeviceDataViewModel
import app.util.KvStore
import g.c.a.a.a

/**
 * Handles the response of setting the password while binding or changing the phone or e-mail.
 */
class SetPwdObserver(private val activity: SetPwdActivity) : ResponseObserver<Any>() {

    override fun onSuccess(t: Any) {
        val basicResponse = t as BasicResponse
        if (basicResponse.isSuccess) {
            Toast.makeText(activity, basicResponse.msg, Toast.LENGTH_SHORT).show()
            KvStore.put("has_password", true)
            // Example: from 0 with an empty email opens BindPhoneTipActivity and sets mobile to
            // activity.phone; from 1 with a non-empty email opens ChangeEmailTipActivity and sets
            // the email.
            if (activity.from == 0) {
                if (TextUtils.isEmpty(activity.email)) {
                    val intent = Intent(activity, BindPhoneTipActivity::class.java)
                    activity.startActivity(intent)
                    // currentUser.value must already be set, or the !! throws
                    // NullPointerException. The same object is mutated and reassigned, which
                    // notifies observers. Only the LiveData copy changes here, not the user_info
                    // entry in KvStore.
                    val user = DeviceDataViewModel.getInstance().currentUser.value!!
                    user.setMobile(activity.phone)
                    DeviceDataViewModel.getInstance().currentUser.value = user
                } else {
                    val intent = Intent(activity, BindEmailTipActivity::class.java)
                    activity.startActivity(intent)
                    val user = DeviceDataViewModel.getInstance().currentUser.value!!
                    user.setEmail(activity.email)
                    DeviceDataViewModel.getInstance().currentUser.value = user
                }
            } else {
                if (TextUtils.isEmpty(activity.email)) {
                    val intent = Intent(activity, ChangePhoneTipActivity::class.java)
                    activity.startActivity(intent)
                    val user = DeviceDataViewModel.getInstance().currentUser.value!!
                    user.setMobile(activity.phone)
                    DeviceDataViewModel.getInstance().currentUser.value = user
                } else {
                    val intent = Intent(activity, ChangeEmailTipActivity::class.java)
                    activity.startActivity(intent)
                    val user = DeviceDataViewModel.getInstance().currentUser.value!!
                    user.setEmail(activity.email)
                    DeviceDataViewModel.getInstance().currentUser.value = user
                }
            }
        } else {
            if (basicResponse.iserr()) {
                a.a(basicResponse, activity.applicationContext, 0)
            } else if (basicResponse.code == "401") {
            }
        }
    }
}
