/*
 * Logs a Firebase Analytics event for a saved-image popup click, then runs an optional callback.
 */
package app.lanrevan

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

private class SavedImageClickTracker(
    private val sessionId: String?,
    private val imageId: String?,
    private val callback: (() -> Any?)?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Null session or image ids are sent as empty strings, so both keys are always present.
        Bundle().also {
            var name = sessionId
            it.putString("session_id", if (name == null) "" else name)
            var url = imageId
            if (url == null) url = ""
            it.putString("image_id", url)
        }.also {
            // Kind 0 logs the new-image click, and any other kind logs the go-home click.
            var name =
                if (kind == 0) "POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE" else "POPUP_SAVED_IMAGE_CLICK_GO_HOME"
            Firebase.analytics.logEvent(name, it)
        }
        // Runs only after the event is logged. A null callback is skipped, and the callback's
        // return value is discarded.
        callback?.invoke()
    }
}
