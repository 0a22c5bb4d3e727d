/*
 * Sends a saved image's non-watermark URI to the tool view model method that matches the action
 * string. For the remove-object and enhance-image actions, an analytics event is logged first.
 */
package app.lanrevan

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.data.SaveImageResult

/**
 * Used as a two-argument function. The secondary constructor below keeps only the receiver and
 * discards its other arguments.
 */
class SavedImageResultHandler(private val receiver: BaseToolActivity) :
    (SaveImageResult?, String) -> Unit {

    /**
     * The decompiled Java caller builds it as a bound reference to
     * BaseToolActivity.onSavedImageAction (arity, receiver, owner, name, signature, flags).
     */
    constructor(arity: Int, receiver: BaseToolActivity, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(receiver)

    override fun invoke(result: SaveImageResult?, actionString: String) {
        // A null result or a null nonWatermarkUri ends the call before any state changes.
        val uri = result?.nonWatermarkUri ?: return
        // Set before dispatch. Because the when has no else branch, it is also set for action
        // strings that match no branch.
        receiver.awaitingPickerResult = true
        when (actionString) {
            "editor" -> receiver.toolViewModel.exportUri(uri)
            "restyle" -> receiver.toolViewModel.uploadUri(uri)
            "anime" -> receiver.toolViewModel.importUri(uri)
            "remove_background" -> receiver.toolViewModel.openUri(uri)
            "sky_wizard" -> receiver.toolViewModel.downloadUri(uri)
            "restoration" -> receiver.toolViewModel.deleteUri(uri)
            "passport_maker" -> receiver.toolViewModel.editUri(uri)
            "one_touch", "remove_object" -> {
                // "one_touch" shares this event name and the saveUri call with "remove_object".
                // The bundle is empty and exists only to satisfy logEvent.
                Bundle().also {
                    Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT", it)
                }
                receiver.toolViewModel.saveUri(uri)
            }

            "enhance_image" -> {
                Bundle().also {
                    Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE", it)
                }
                // After its event is logged, enhance_image is handed to shareUri.
                receiver.toolViewModel.shareUri(uri)
            }
        }
    }
}
