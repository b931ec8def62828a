/*
 * One row of a blood pressure list, where title marks header rows.
 */
package bp.model

/**
 * Only result, color and select are mutable after construction.
 */
data class BpListItem(
    val title : Boolean = false,
    val id: Long = -1,
    val high: Int = 0,
    val low: Int = 0,
    val bp: String = "",
    val plus: String = "",
    val time: String = "",
    var result: String = "",
    var color: Int = -0xcccccd,
    var select: Boolean = false
)
