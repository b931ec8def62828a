/*
 * Number-picker formatters that zero-pad to two digits or scale by 1000.
 */
package app.picker.util

import com.loper7.date_time_picker.number_picker.NumberPicker

object NumberFormatters {
    /** 两位补零格式化器 */
    val padFormatter = NumberPicker.Formatter { value ->
        val text = value.toString()
        // For example, 7 gives "07", while 12 stays "12".
        if (value < 10) "0$text" else text
    }

    /** 数值乘以 1000 的格式化器 */
    val thousandsFormatter = NumberPicker.Formatter { value ->
        (value * 1000).toString()
    }
}
