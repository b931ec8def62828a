/*
 * Mutable state for one sync run: the fragment, device id, two counters and a synced flag.
 */
package app.device.sync

import com.health.yanhe.base.activity.BaseHealthFragment
import androidx.viewbinding.ViewBinding

class SyncParams(@JvmField var fragment: BaseHealthFragment?, @JvmField var deviceId: String) {
    @JvmField var syncCount = 0
    @JvmField var retryCount = 0
    @JvmField var synced = false
}
