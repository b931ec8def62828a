/*
 * Bmi holds one weight record and computes its display text once, at construction. Weight is shown
 * in kg when unit is 0, otherwise converted to lbs. BMI divides weight by the square of height
 * divided by 100. The result picks one of four level texts and colours, split at 18.5, 25 and 30.
 */
package health.weight.model

import app.common.AppGlobals
import app.util.DecimalFormatUtils
import app.util.kg2lb
import com.health.yanhe.doctor.R
import com.health.yanhe.weight.controller.sdf
import kotlin.math.pow

data class Bmi(val id: Long, val weight: Float, val height: Float, val timestamp: Long,val unit:Int) {
    val unitLabel = if (unit==0) "kg" else "lbs"
    val weightText = if(unit==0) DecimalFormatUtils.formatOneDecimal(weight) else DecimalFormatUtils.formatOneDecimal(kg2lb(weight).toFloat())
    var timeText = sdf.format(timestamp * 1000)
    var bmiText = ""
    var levelText = ""
    var levelColor = 0

    init {
        val context = AppGlobals.context
        // A zero height avoids a division by zero, shows the default placeholder, and leaves
        // levelColor at 0.
        if (height == 0f) {
            bmiText = context.getString(R.string.bmi_value_no, context.getString(R.string.health_default_value))
            levelText = ""
        } else {
            // For example, 70 and 175 give 70 / 1.75², about 22.9, which falls in the 18.5–25
            // band.
            val bmi = weight / (height / 100).toDouble().pow(2).toFloat()
            bmiText = context.getString(R.string.bmi_value, DecimalFormatUtils.formatOneDecimal(bmi))
            if (bmi < 18.5) {
                levelText = context.getString(R.string.bmp_level_0)
                levelColor = 0xff2e55f3.toInt()
            } else if (bmi >= 18.5 && bmi < 25f) {
                levelText = context.getString(R.string.bmp_level_1)
                levelColor = 0xff52ded3.toInt()
            } else if (bmi >= 25f && bmi < 30f) {
                levelText = context.getString(R.string.bmp_level_2)
                levelColor = 0xfffa8232.toInt()
            } else if (bmi >= 30f) {
                levelText = context.getString(R.string.bmp_level_3)
                levelColor = 0xffff5146.toInt()
            }
        }
    }
}
