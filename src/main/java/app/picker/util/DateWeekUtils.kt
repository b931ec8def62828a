/*
 * Maps a timestamp to a localized weekday name, using a default-zone Calendar.
 */
package app.picker.util

import android.content.Context
import com.loper7.date_time_picker.R
import java.util.Calendar

object DateWeekUtils {
    /**
     * 根据时间戳返回星期名称
     */
    fun getWeekName(context: Context, timeStamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        // Calendar numbers Sunday as 1 through Saturday as 7, so a Monday timestamp gives 2 and
        // week_one; the else branch returns an empty string.
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> context.getString(R.string.week_sun)
            2 -> context.getString(R.string.week_one)
            3 -> context.getString(R.string.week_two)
            4 -> context.getString(R.string.week_thr)
            5 -> context.getString(R.string.week_four)
            6 -> context.getString(R.string.week_fri)
            7 -> context.getString(R.string.week_sta)
            else -> ""
        }
    }
}
