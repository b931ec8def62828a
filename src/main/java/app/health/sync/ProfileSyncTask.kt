/*
 * Sends the user's height, weight and sex to the connected watch as a msgpack array, then blocks
 * up to two seconds for the sync to end. The constructor starts a Task listening for the
 * profile_sync_finish message. That Task counts down the shared latch that execute waits on. A
 * write error or a missing or disconnected device also releases the latch.
 */
package app.health.sync

import android.util.Log
import app.core.PrefsUtils
import app.device.parser.PaceDeviceProtocol
import app.tasks.Task
import app.util.KvStore
import ble.BleManager
import com.health.yanhe.doctor.R
import com.pacewear.protocal.IPaceProtocal
import org.msgpack.value.Value
import org.msgpack.value.ValueFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ProfileSyncTask : BaseSyncTask() {
    var callback: Task? = null
    var syncLatch = CountDownLatch(1)
    override fun execute() {
        val bind = PrefsUtils.hasDeviceName()
        if (bind && BleManager.getInstance().isConnected) {
            //profile
            val user = KvStore.getUser()
            var height = 0
            var weight = 0
            var gender = ""
            if (user != null) {
                if (user.nheight.isNullOrEmpty() || user.nweight.isNullOrEmpty()) {
                    // keep the default values
                } else {
                    // Height and weight are parsed as floats and rounded, so "172.6" becomes 173.
                    // These values and the gender are only read when both height and weight are
                    // non-empty.
                    height = user.nheight.toFloat().roundToInt()
                    weight = user.nweight.toFloat().roundToInt()
                    gender = user.gender!!
                }
            }
            // height, weight, 0, sex
            val sex = if ("0" == gender) IPaceProtocal.Sex.MALE else IPaceProtocal.Sex.FEMALE
            val args = ArrayList<Value>()
            // A zero height or weight, from a missing profile or a value that rounds to 0, is sent
            // as 175 or 60.
            args.add(ValueFactory.newInteger(if (height == 0) 175 else height))
            args.add(ValueFactory.newInteger(if (weight == 0) 60 else weight))
            args.add(ValueFactory.newInteger(0))
            args.add(ValueFactory.newInteger(sex.data))
            (BleManager.getInstance()
                .protocol as PaceDeviceProtocol)
                .writeValue("write_user_profile", ValueFactory.newArray(args))
                .onError { throwable: Throwable? ->
                    callback?.stop()
                    // On error the latch is released so execute stops waiting early. Success does
                    // not count down here; it relies on the finish message instead.
                    syncLatch.countDown()
                    Log.i("syncProfile", "syncProfile fail")
                }
                .subscribe { aVoid: Void? ->
                    Log.i("syncProfile", "syncProfile success=")
                }
        } else {
            // With no bound device or no connection, nothing is written and the wait below returns
            // at once.
            callback?.stop()
            syncLatch.countDown()
        }
        try {
            // This returns false when neither the finish message nor an error arrives within 2000
            // ms. The callback task is stopped in either case.
            val await = syncLatch.await(2000, TimeUnit.MILLISECONDS)
            callback?.stop()
            Log.d("l3", "bt timeout" + !await)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    init {
        // releases the wait once the profile sync finished message arrives
        val syncProfileCallback = object : Task() {
            override fun onMessage(
                what: Int,
                msg: Any?
            ) {
                syncLatch.countDown()
                if (callback != null) {
                    callback!!.stop()
                }
            }
        }
        // Registered at construction so the finish message can release the latch while execute
        // is waiting.
        syncProfileCallback.register(intArrayOf(R.id.profile_sync_finish))
        syncProfileCallback.start()
        callback = syncProfileCallback
    }
}
