/*
 * Converts body and distance values between metric and imperial units with JScience converters,
 * and reports which unit set the display uses. Whenever DeviceDataViewModel's dialIndex holds 1,
 * the unit helpers choose ft, lbs and mi. Any other value, including null, gives cm, kg and km.
 * The format helpers convert unconditionally and return fixed-decimal English-locale strings, so
 * the caller decides the direction.
 */
package app.util

import javax.measure.Measure
import javax.measure.converter.UnitConverter
import javax.measure.unit.NonSI
import javax.measure.unit.SI
import java.util.Locale

object UnitConverterUtils {

    @JvmStatic
    fun formatPounds(poundValue: Float): String {
        // Wrapping the value in a Measure and reading it back in the same unit only widens the
        // float to a double. 1 lb then converts to 0.45359237 kg and prints as "0.454".
        val poundMeasureValue = Measure.valueOf(
            poundValue,
            NonSI.POUND
        ).doubleValue(NonSI.POUND)

        val kgMeasureValue = poundToKg.convert(
            poundMeasureValue
        )
        return String.format(Locale.ENGLISH, "%.3f", kgMeasureValue)
    }

    @JvmStatic
    fun formatFeet(feetValue: Double): String {
        val footMeasureValue = Measure.valueOf(
            feetValue,
            NonSI.FOOT
        ).doubleValue(NonSI.FOOT)

        // 1 ft gives 30.48 cm, printed as "30.5".
        val cmMeasureValue = footToCm.convert(
            footMeasureValue
        )
        return String.format(Locale.ENGLISH, "%.1f", cmMeasureValue)
    }

    @JvmStatic
    fun getHeightUnit(): String {
        return if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) {
            "ft"
        } else {
            "cm"
        }
    }

    @JvmStatic
    fun getUserHeightMeters(): Float {
        // Throws NullPointerException when no current user is set. A stored nheight of 170 gives
        // 1.7.
        return DeviceDataViewModel.ViewModelHolder.instance.currentUser.value!!.nheight.toFloat() / 100
    }

    @JvmStatic
    fun formatKilograms(kgValue: Float): String {
        val kgMeasureValue = Measure.valueOf(
            kgValue,
            SI.KILOGRAM
        ).doubleValue(SI.KILOGRAM)

        // 1 kg gives about 2.20462 lb, printed as "2.205".
        val poundMeasureValue = kgToPound.convert(
            kgMeasureValue
        )
        return String.format(Locale.ENGLISH, "%.3f", poundMeasureValue)
    }

    @JvmStatic
    fun formatDistanceString(value: String): String {
        return if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) {
            // Only the imperial branch parses the string. A non-numeric value therefore throws
            // NumberFormatException here, but passes through unchanged in the metric branch. "10"
            // becomes "6.21".
            val kmFloat = value.toFloat()
            val kmMeasureValue = Measure.valueOf(
                kmFloat,
                SI.KILOMETER
            ).doubleValue(SI.KILOMETER)

            val mileMeasureValue = kmToMile.convert(
                kmMeasureValue
            )
            String.format(Locale.ENGLISH, "%.2f", mileMeasureValue)
        } else {
            value
        }
    }

    @JvmStatic
    fun formatCentimeters(cmValue: Double): String {
        val cmMeasureValue = Measure.valueOf(
            cmValue,
            SI.CENTIMETER
        ).doubleValue(SI.CENTIMETER)

        // 170 cm gives about 5.5774 ft, printed as "5.577".
        val footMeasureValue = cmToFoot.convert(
            cmMeasureValue
        )
        return String.format(Locale.ENGLISH, "%.3f", footMeasureValue)
    }

    @JvmStatic
    fun getWeightUnit(): String {
        return if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) {
            "lbs"
        } else {
            "kg"
        }
    }

    /**
     * Unlike formatDistanceString, this returns the unrounded number, so callers format it
     * themselves.
     */
    @JvmStatic
    fun toDisplayDistance(kmValue: Double): Double {
        return if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) {
            val kmMeasureValue = Measure.valueOf(
                kmValue,
                SI.KILOMETER
            ).doubleValue(SI.KILOMETER)

            kmToMile.convert(kmMeasureValue)
        } else {
            kmValue
        }
    }

    @JvmStatic
    fun getDistanceUnit(): String {
        return if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) {
            "mi"
        } else {
            "km"
        }
    }

    @JvmStatic
    fun getDefaultHeightValue(): String {
        // The default height and weight strings stay metric whatever dialIndex holds. Only
        // getDefaultWeightWithUnit switches units.
        return "170.0"
    }

    @JvmStatic
    fun getDefaultWeightValue(): String {
        return "50.0"
    }

    @JvmStatic
    fun getDefaultWeightWithUnit(): String {
        return if (DeviceDataViewModel.ViewModelHolder.instance.dialIndex.value == 1) {
            "110.0lbs"
        } else {
            "50.0kg"
        }
    }

    /**
     * These converters are initialised in declaration order when the object first loads, before
     * any of its methods can run, so the methods above can use them.
     */
    private val mileToKm: UnitConverter = NonSI.MILE.getConverterTo(SI.KILOMETER)
    val kmToMile: UnitConverter = SI.KILOMETER.getConverterTo(NonSI.MILE)
    private val meterToMile: UnitConverter = SI.METER.getConverterTo(NonSI.MILE)
    val cmToFoot: UnitConverter = SI.CENTIMETER.getConverterTo(NonSI.FOOT)
    val footToCm: UnitConverter = NonSI.FOOT.getConverterTo(SI.CENTIMETER)
    val kgToPound: UnitConverter = SI.KILOGRAM.getConverterTo(NonSI.POUND)
    val poundToKg: UnitConverter = NonSI.POUND.getConverterTo(SI.KILOGRAM)
}

/**
 * Returns the unrounded pound value as a double, for example about 2.20462 for 1f.
 */
fun kg2lb(kg: Float): Double = UnitConverterUtils.kgToPound.convert(kg.toDouble())
