/*
 * After a successful profile save it patches the stored user with the gender and height from the
 * activity and with the nickname and birth passed to the constructor. It then saves and
 * republishes the user, starts a ProfileSyncTask and closes the screen. An iserr() failure and a
 * code "401" failure both go to a.a with the same arguments.
 */
package app.mine.bind

import com.health.yanhe.mine.PeopleInfoActivity
import com.zhpan.idea.net.common.ResponseObserver
import com.zhpan.idea.net.module.BasicResponse
import app.health.sync.ProfileSyncTask
import app.util.DeviceDataViewModel
import app.util.KvStore
import g.c.a.a.a

/**
 * Handles the response of saving the personal info: updates the local user and starts a sync.
 */
class PeopleInfoSaveObserver(private val activity: PeopleInfoActivity, private val nickName: String?, private val birth: Long?) : ResponseObserver<Any>() {

    override fun onSuccess(t: Any) {
        val basicResponse = t as BasicResponse
        if (basicResponse.isSuccess) {
            val user = KvStore.getUser()
            user.setGender(activity.gender.toString())
            user.setNickName(nickName)
            user.setBirth(birth.toString())
            user.setNheight(activity.height)
            KvStore.put("user_info", user)
            DeviceDataViewModel.getInstance().currentUser.value = user
            // The sync starts after the local store and LiveData already hold the updated user,
            // and before the screen is finished.
            val profileSyncTask = ProfileSyncTask()
            profileSyncTask.execute("syncData")
            activity.finish()
        } else {
            if (basicResponse.iserr()) {
                a.a(basicResponse, activity.applicationContext, 0)
            } else if (basicResponse.code == "401") {
                a.a(basicResponse, activity.applicationContext, 0)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
