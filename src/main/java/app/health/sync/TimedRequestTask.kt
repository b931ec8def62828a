/*
 * Writes a step goal to the watch and blocks up to five seconds. It reports the goal through
 * finish on success, or -1 on error, timeout or interruption.
 */
package app.health.sync

import android.util.Log
import app.device.parser.PaceDeviceProtocol
import app.tasks.Task2
import ble.BleManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TimedRequestTask(@JvmField val value: Int) : Task2() {
    lateinit var countDownLatch: CountDownLatch
    @Override
    override fun execute() {
        // A new latch is made on each run, so every execute waits for its own reply.
        this.countDownLatch = CountDownLatch(1)
        (BleManager.getInstance()
            .protocol as PaceDeviceProtocol)
            .setStepAim(value)
            .onError { error: Throwable ->
                finish(-1)
                countDownLatch.countDown()
            }
            .subscribe { aVoid: Void? ->
                finish(value)
                countDownLatch.countDown()
            }
        try {
            // A reply that arrives after the timeout can still call finish from the subscribe or
            // onError handler.
            val await = countDownLatch.await(5 * 1000, TimeUnit.MILLISECONDS)
            Log.d("n2","bt timeout" + !await)
            if(!await ){
                finish(-1)
            }
        } catch (e : InterruptedException){
            finish(-1)
            e.printStackTrace()
        }

    }

}
