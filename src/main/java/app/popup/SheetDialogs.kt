/*
 * Shows confirm and alert dialogs, toasts and bottom sheets for an Activity. The two dialog
 * helpers create an AlertDialogBuilder, call build and then reset, set the text and buttons, and
 * make the dialog non-cancelable. The two bottom-sheet helpers differ only in whether they take an
 * inflated view or a layout id, and in which dismiss listener they attach. Both store the sheet's
 * behavior in the shared currentBehavior and register sheetCallback, which reads that field to
 * push the sheet back to expanded whenever a drag starts.
 */
@file:JvmName("SheetDialogs")

package app.popup

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Toast
import app.common.AppGlobals
import app.ui.AlertDialogBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.yanhe.doctor.R

/**
 * Set by each bottom-sheet helper when the sheet container is found, so it holds the behavior of
 * the most recently shown sheet; it stays null until the first such sheet.
 */
var currentBehavior: BottomSheetBehavior<out View>? = null

/**
 * One callback instance is shared by every sheet. It changes currentBehavior rather than the
 * bottomSheet it is given, so it always acts on the latest sheet.
 */
val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            // Keep the sheet expanded instead of letting it be dragged down
            BottomSheetBehavior.STATE_DRAGGING -> {
                currentBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

/**
 * msg, title, cancelText and okText are string resource ids, resolved through AppGlobals.context.
 * The title is set only when showTitle is true.
 */
fun showConfirmDialog(
    activity: Activity,
    msg: Int,
    cancel: () -> Unit,
    ok: () -> Unit,
    showTitle: Boolean = false,
    title: Int = R.string.notifyTitle,
    cancelText: Int = R.string.cancel,
    okText: Int = R.string.sure
) {
    val builder = AlertDialogBuilder(activity)
    builder.build()
    builder.reset()
    if (showTitle) builder.setTitle(AppGlobals.context.getString(title))
    builder.setMessage(AppGlobals.context.getString(msg))
    builder.setNegativeButton(AppGlobals.context.getString(cancelText)) { cancel.invoke() }
    builder.setPositiveButton(AppGlobals.context.getString(okText)) { ok.invoke() }
    // Not cancelable, so back presses and outside taps are ignored and only the two buttons close
    // the dialog.
    builder.dialog.setCancelable(false)
    builder.show()
}

/**
 * Uses the global application context, so no Activity is needed.
 */
fun showLongToast(messageId: Int) {
    val context = AppGlobals.context
    val resources = AppGlobals.context.resources
    Toast.makeText(context, resources.getString(messageId), Toast.LENGTH_LONG).show()
}


fun showShortToast(messageId: Int) {
    val context = AppGlobals.context
    val resources = AppGlobals.context.resources
    Toast.makeText(context, resources.getString(messageId), Toast.LENGTH_SHORT).show()
}

/**
 * Single-button variant: the title is always notifyTitle, and the strings are resolved through the
 * activity's resources.
 */
fun showAlertDialog(
    activity: Activity,
    msg: Int,
    okText: Int,
    action: () -> Unit
) {
    val builder = AlertDialogBuilder(activity)
    builder.build()
    builder.reset()
    builder.setTitle(activity.resources.getString(R.string.notifyTitle))
    builder.setMessage(activity.resources.getString(msg))
    builder.setPositiveButton(activity.resources.getString(okText)) { action.invoke() }
    builder.dialog.setCancelable(false)
    builder.show()
}

fun showBottomSheet(
    activity: Activity,
    view: View,
    action: (view: View) -> Unit
): BottomSheetDialog {
    val bottomSheetDialog = BottomSheetDialog(activity)
    bottomSheetDialog.setContentView(view)
    bottomSheetDialog.setDismissWithAnimation(true)

    // The Material container that wraps the content. If it is not found, no behavior, callback,
    // background or action is applied, but the dialog is still shown.
    val bottomSheet: View? =
        bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
    if (bottomSheet != null) {
        currentBehavior = BottomSheetBehavior.from(bottomSheet)
        currentBehavior?.addBottomSheetCallback(sheetCallback)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        action.invoke(bottomSheet)
    }
    // PrimaryDismissListener here; the layout-id variant attaches SecondaryDismissListener
    // instead.
    bottomSheetDialog.setOnDismissListener(PrimaryDismissListener.INSTANCE)
    bottomSheetDialog.show()
    return bottomSheetDialog
}

fun showBottomSheetLayout(
    activity: Activity,
    layoutId: Int,
    action: (view: View) -> Unit
): BottomSheetDialog {
    val bottomSheetDialog = BottomSheetDialog(activity)
    bottomSheetDialog.setContentView(layoutId)

    bottomSheetDialog.setDismissWithAnimation(true)

    val bottomSheet: View? =
        bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
    if (bottomSheet != null) {
        currentBehavior = BottomSheetBehavior.from(bottomSheet)
        currentBehavior?.addBottomSheetCallback(sheetCallback)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        action.invoke(bottomSheet)
    }
    bottomSheetDialog.setOnDismissListener(SecondaryDismissListener.INSTANCE)
    bottomSheetDialog.show()
    return bottomSheetDialog
}
