package ixvelio.app.remove.screen.photoeditor

import app.billing.BitmapUtils
import app.lanrevan.BaseToolActivity
import ixvelio.app.remove.R
import quota.CounterState

/**
 * Asks to confirm [message] (titled as the back popup, with Cancel and OK); [onConfirm] runs on
 * OK, [onCancel] on Cancel.
 */
fun BaseToolActivity.showConfirmDialog(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
    showConfirmDialog(
        getString(R.string.popup_back_title),
        message,
        getString(R.string.common_cancel),
        getString(R.string.common_ok),
        { onConfirm() },
        { onCancel() },
    )
}

/** Premium lifts the daily limit of the editor, so its count of saves left is null. */
val CounterState.isPremium: Boolean
    get() = editorLeft == null

/** The image the editor opens when it is started without one: the picker's temp image. */
fun BitmapUtils.defaultImagePath(): String = getTempImagePath()
