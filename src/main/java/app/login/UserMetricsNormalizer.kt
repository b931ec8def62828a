/*
 * Top-level function, exposed to Java as UserMetricsNormalizer.normalizeMetrics; it does nothing
 * when KvStore holds no user.
 */
@file:JvmName("UserMetricsNormalizer")

package app.login

import android.text.TextUtils
import android.util.Log
import app.util.DeviceDataViewModel
import app.util.KvStore
import app.util.UnitConverterUtils

/**
 * Fills in the stored user's display weight and height from the base values when they are
 * missing or zero, then stores and publishes the user.
 */
fun normalizeMetrics() {
    val user = KvStore.getUser()
    if (user != null) {
        // A value counts as missing when it is empty or parses to 0; a non-numeric string makes
        // toFloat throw NumberFormatException.
        if (TextUtils.isEmpty(user.nweight) || user.nweight.toFloat() == 0f) {
            // Unit 0 copies the base value unchanged. Any other unit converts it with
            // formatPounds, so weight "70" is passed in as 70f. An empty base value leaves nweight
            // untouched.
            if (user.unit == 0) {
                user.nweight = user.weight
            } else {
                if (!TextUtils.isEmpty(user.weight)) {
                    user.nweight = UnitConverterUtils.formatPounds(user.weight.toFloat())
                }
            }
        }
        if (TextUtils.isEmpty(user.nheight) || user.nheight.toFloat() == 0f) {
            if (user.unit == 0) {
                user.nheight = user.height
            } else {
                if (!TextUtils.isEmpty(user.height)) {
                    // Same rule as for weight, but the height is converted with formatFeet, which
                    // takes a Double.
                    user.nheight = UnitConverterUtils.formatFeet(user.height.toFloat().toDouble())
                }
            }
        }
        KvStore.put("user_info", user)
        DeviceDataViewModel.getInstance().currentUser.value = user
        // dialIndex receives the user's unit, the same LiveData that UserInfoLoadObserver updates
        // with the unit.
        DeviceDataViewModel.getInstance().dialIndex.value = user.unit
        Log.d("devtest", "userinfo=$user")
    }
}
