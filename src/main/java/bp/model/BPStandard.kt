/*
 * One selectable blood pressure standard with its id, title and icon.
 */
package bp.model

import android.graphics.drawable.Drawable

data class BpStandard (
    val id : Long,
    val title : String,
    val image  : Drawable,
    var select : Boolean
)
