/*
 * Takes a user-info response and, when it yields a UserBean with a non-null user, fills three
 * pairs: the unit goes to key_unit and dialIndex, the blood pressure type to key_bp_standard and
 * bpStandard, and the user to user_info and currentUser. Any RxAppCompatActivity is accepted and
 * is used only as the toast context.
 */
package app.mine.bind

import android.widget.Toast
import com.google.gson.Gson
import com.health.yanhe.module.bean.UserBean
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.util.DeviceDataViewModel
import app.util.KvStore
import g.c.a.a.a

/**
 * Handles the loaded user info: stores the unit, blood pressure standard and user and publishes them.
 */
class UserInfoLoadObserver(private val activity: RxAppCompatActivity) : ResponseObserver<Any>() {

    override fun onSuccess(t: Any) {
        val basicResponse = t as BasicResponse
        if (basicResponse.isSuccess) {
            // Parsing goes through a.a with a fresh Gson and the UserBean class, and the result is
            // cast to a nullable UserBean; a null bean or a bean without a user leaves every store
            // unchanged.
            val userBean = a.a(basicResponse, Gson(), UserBean::class.java) as UserBean?
            if (userBean != null && userBean.user != null) {
                KvStore.put("key_unit", userBean.user.unit)
                KvStore.put("key_bp_standard", userBean.user.bpType)
                DeviceDataViewModel.getInstance().bpStandard.value = userBean.user.bpType
                DeviceDataViewModel.getInstance().dialIndex.value = userBean.user.unit
                KvStore.put("user_info", userBean.user)
                DeviceDataViewModel.getInstance().currentUser.value = userBean.user
            }
        } else {
            if (basicResponse.iserr()) {
                Toast.makeText(activity, basicResponse.msg, Toast.LENGTH_SHORT).show()
            } else if (basicResponse.code == "401") {
            }
        }
    }
}
