/*
 * Classifies blood-pressure and heart-rate readings against thresholds chosen by the stored
 * "key_bp_standard" value, and maps each blood-pressure class to a display colour and label.
 * classifyBp is the one place that holds the blood-pressure cut-offs. getBpColor and getBpText
 * call it on every use, so the setting is read afresh each time.
 */
package app.util

import androidx.core.content.ContextCompat
import app.common.AppGlobals
import com.health.yanhe.doctor.R
import com.health.yanhe.utils.BPTYPE

object BloodPressureUtils {

    /**
     * Under standard 1 the upper bound is 80, and under any other value it is 90. So a rate of 85
     * is abnormal only under standard 1, and 60 is normal under both.
     */
    fun isHeartRateAbnormal(heartrate: Int): Boolean {
        val standardCode = KvStore.getUnit("key_bp_standard")
        return if (standardCode == 1) {
            heartrate < 60 || heartrate > 80
        } else {
            heartrate < 60 || heartrate > 90
        }
    }

    @JvmStatic
    fun getBpColor(sbp: Int, dbp: Int): Int {
        return when (classifyBp(sbp, dbp)) {
            BPTYPE.LITTLE_LOW -> ContextCompat.getColor(AppGlobals.context, R.color.bp_low)
            BPTYPE.NORMAL -> ContextCompat.getColor(AppGlobals.context, R.color.bp_normal)
            BPTYPE.LITTLE_HIGH -> ContextCompat.getColor(AppGlobals.context, R.color.bp_hight)
            BPTYPE.HIGH -> ContextCompat.getColor(AppGlobals.context, R.color.bp_more_hight)
        }
    }

    @JvmStatic
    fun getBpText(sbp: Int, dbp: Int): String {
        return when (classifyBp(sbp, dbp)) {
            BPTYPE.LITTLE_LOW -> AppGlobals.context.getString(R.string.bp_low)
            BPTYPE.NORMAL -> AppGlobals.context.getString(R.string.bp_normal)
            BPTYPE.LITTLE_HIGH -> AppGlobals.context.getString(R.string.bp_hight)
            BPTYPE.HIGH -> AppGlobals.context.getString(R.string.bp_more_hight)
        }
    }

    /**
     * The branches are tried in order, and each needs both values under its bounds, so the higher
     * reading decides. For example, 125/85 is HIGH under standard 1 but LITTLE_HIGH otherwise,
     * because 85 fails dbp < 80 but passes dbp < 90.
     */
    fun classifyBp(sbp: Int, dbp: Int): BPTYPE {
        val standardCode = KvStore.getUnit("key_bp_standard")
        return if (standardCode == 1) {
            when {
                sbp < 90 && dbp < 60 -> BPTYPE.LITTLE_LOW
                sbp < 120 && dbp < 80 -> BPTYPE.NORMAL
                sbp < 130 && dbp < 80 -> BPTYPE.LITTLE_HIGH
                else -> BPTYPE.HIGH
            }
        } else {
            when {
                sbp < 90 && dbp < 60 -> BPTYPE.LITTLE_LOW
                sbp < 120 && dbp < 80 -> BPTYPE.NORMAL
                sbp < 140 && dbp < 90 -> BPTYPE.LITTLE_HIGH
                else -> BPTYPE.HIGH
            }
        }
    }
}
