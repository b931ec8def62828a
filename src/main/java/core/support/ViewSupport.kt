package core.support

import android.view.View
import com.qmuiteam.qmui.layout.IQMUILayout
import d.z.d0

/**
 * Gives a QMUI layout the rounded, shadowed card look.
 */
fun applyCardStyle(layout: IQMUILayout) {
    d0.a(layout)
}

/**
 * Runs action when view is clicked; an empty action leaves the view clickable but inert.
 */
fun viewModifier(view: View, action: () -> Unit) {
    view.setOnClickListener { action() }
}
