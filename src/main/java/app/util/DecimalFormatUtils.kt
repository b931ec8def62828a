/*
 * Formats floats with one decimal digit, rounding half up and using '.' as the separator whatever
 * the locale, so 2.25f becomes "2.3".
 */
package app.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object DecimalFormatUtils {
    val formatter = DecimalFormat("0.0").apply {
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
        }
        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * 格式化为一位小数
     * @param value 需要格式化的浮点数
     * @return 格式化后的字符串（保留一位小数）
     */
    fun formatOneDecimal(value: Float): String {
        return formatter.format(value)
    }
}
