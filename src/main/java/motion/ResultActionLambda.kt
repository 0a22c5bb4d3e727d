package motion

import android.os.Bundle
import app.lanrevan.BaseToolActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.data.SaveImageResult

/**
 * The saved-image popup's share button (kind 3 of an R8 lambda group; the only kind the app's
 * files build): logs the click with the session and image ids, then shares the saved image.
 */
class ResultActionLambda(
    private val sessionId: String?,
    private val imageId: String?,
    private val activity: BaseToolActivity,
    private val result: SaveImageResult?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val bundle = Bundle().apply {
            putString("session_id", sessionId ?: "")
            putString("image_id", imageId ?: "")
        }
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle)
        activity.shareImage(result?.savedUri)
        return Unit
    }
}
