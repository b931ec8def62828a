/*
 * On success it parses the response data into a HeadImageBean and loads the new URL into the
 * activity's header image. It then writes the URL into the stored user and republishes that user
 * as currentUser. A failure only shows the server message, and only when iserr() is true.
 */
package app.mine.bind

import android.widget.Toast
import com.google.gson.Gson
import com.health.yanhe.fragments.DataBean.HeadImageBean
import com.health.yanhe.mine.PeopleInfoActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.util.DeviceDataViewModel
import app.util.KvStore

/**
 * Handles the response of uploading the head image: shows it and updates the local user.
 */
class HeadImageObserver(private val activity: PeopleInfoActivity) : ResponseObserver<Any>() {

    override fun onSuccess(t: Any) {
        val basicResponse = t as BasicResponse
        if (basicResponse.isSuccess) {
            val gson = Gson()
            val json = basicResponse.data.toString()
            val headImageBean = gson.fromJson(json, HeadImageBean::class.java)
            val headImgUrl = headImageBean.headImgUrl
            activity.loadHeaderImage(activity, headImgUrl)
            // The user is read from KvStore, updated, written back under user_info and
            // republished, so the stored copy and the LiveData value match.
            val user = KvStore.getUser()
            user.setHeadImgUrl(headImageBean.headImgUrl)
            KvStore.put("user_info", user)
            DeviceDataViewModel.getInstance().currentUser.value = user
        } else {
            if (basicResponse.iserr()) {
                Toast.makeText(activity, basicResponse.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
