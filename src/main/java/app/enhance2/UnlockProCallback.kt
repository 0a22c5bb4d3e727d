/*
 * A no-argument callback bound to an EnhanceImageActivity and an index, which acts on that
 * activity when invoked. In the save branch it logs a click event, then a save event that
 * describes either the enhanced face list or the single selected face, depending on the view model
 * state. It then either saves directly or routes the user to the daily-limit sheet or the tier
 * sheet.
 */
package app.enhance2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.popup.DailyLimitSheet
import app.popup.SelectTierSheet
import app.util.IxveLioUtils
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

// index 0: close the screen, 1: hide the unlock banner, otherwise: save the result
class UnlockProCallback(
    private val activity: EnhanceImageActivity,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // The !! requires the activity binding to be set, and it throws if the binding is
                // null.
                activity.binding!!.vUnlockPro.visibility = View.GONE
            }
            else -> {
                Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_SAVE", Bundle())

                val state = activity.viewModel.state
                if (state is ImageResultLambda) {
                    // Only faces with hasFaces are kept, and each is paired with the one current
                    // faceIndex. For example, face ids 3 and 5 with faceIndex 1 are logged as
                    // "[3:1,5:1]".
                    val faceModels = activity.viewModel.faceListFlow.value.faces
                        .filter { it.hasFaces }
                        .map { Pair(it.faceId, activity.viewModel.faceIndex) }
                        .toList()
                    val params = Bundle()
                    params.putAll(
                        bundleOf(
                            "face_models" to faceModels.joinToString(",", "[", "]") { "${it.first}:${it.second}" },
                        ),
                    )
                    Firebase.analytics.logEvent("EDITOR_ENHANCE_SAVE_IMAGE", params)
                } else if (state is SelectFaceAction) {
                    val faceId = state.faceId
                    val params = Bundle()
                    params.putAll(
                        bundleOf(
                            "face_id" to faceId,
                            "model" to activity.viewModel.faceIndex,
                        ),
                    )
                    Firebase.analytics.logEvent("EDITOR_ENHANCE_SAVE_FACE", params)
                }

                // With blockUntilDone() true the result is saved at once. Otherwise the
                // daily-limit sheet is shown before, and instead of, the tier sheet.
                if (IxveLioUtils.blockUntilDone()) {
                    activity.saveResult()
                } else {
                    // The same placement string is passed to the limit check and to whichever
                    // sheet is shown.
                    val placement = "enhance_image"
                    val canShowConfirm =
                        activity.viewModel.isLimitReached(placement)
                    if (canShowConfirm) {
                        DailyLimitSheet.show(
                            activity.supportFragmentManager,
                            placement,
                        )
                    } else {
                        SelectTierSheet.newInstance(placement)
                            .show(activity.supportFragmentManager, "DownloadEnhanceImageFragment")
                    }
                }
            }
        }
    }
}
