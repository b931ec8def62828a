package app.device.sync

import com.health.yanhe.base.activity.BaseHealthFragment
import androidx.viewbinding.ViewBinding

/**
 * Per-sync state; fragment may be null, deviceId may not.
 */
class SyncParams(var fragment: BaseHealthFragment<out ViewBinding>?, var deviceId: String) {
    var syncCount = 0
    var retryCount = 0
    var synced = false
}
