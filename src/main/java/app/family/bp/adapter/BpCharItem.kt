/*
 * Holds one point of blood pressure chart data: high and low ranges, averages, heart value, day
 * timestamp and last-item flag.
 */
package app.family.bp.adapter

data class BpCharItem(
    var pid : Int = -1,
    @JvmField var maxHigh : Int = 0,
    @JvmField var minHigh : Int = 0,
    @JvmField var maxLow : Int = 0,
    @JvmField var minLow : Int = 0,
    var avHigh : Int = 0,
    var avLow : Int = 0,
    var heart : Int = 0,
    @JvmField var dayTimestamp : Long = 0,
    @JvmField var isLast : Boolean = false
)
