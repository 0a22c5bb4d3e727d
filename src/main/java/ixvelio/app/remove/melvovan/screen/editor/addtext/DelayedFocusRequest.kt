package ixvelio.app.remove.melvovan.screen.editor.addtext

import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then enables the text field, focuses it and hands it to c_2.x0.
 */
internal fun AddTextDialogFragment.delayedFocusRequest(): suspend CoroutineScope.() -> Unit = {
    delay(500L)
    editText.isEnabled = true
    editText.requestFocus()
    c_2.x0(editText)
}
