/*
 * Handles two click actions of the edit-background fragment, chosen by index. Index 0 returns a
 * ContextHolder built from the fragment's context, and any other index runs the save flow. The
 * save flow logs an analytics event and then takes one of three paths: it processes the image at
 * once, shows a limit dialog, or opens a tier-selection sheet whose listener is a
 * DownloadPopupAction.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import com.google.firebase.analytics.analytics
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import dialog.DialogHelper
import app.popup.SelectTierSheet
import app.util.ContextHolder
import app.util.IxveLioUtils

class EditBackgroundClickLambda(
    private val fragment: EditBackgroundFragment,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (index) {
            0 ->{
                ContextHolder(fragment.requireContext())
            }
            else -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("REMOVEBG_EDITBG_CLICK_SAVE", bundle)
                // When blockUntilDone returns true, the limit checks are skipped and processImage
                // runs directly.
                val blockUntilDone = IxveLioUtils.blockUntilDone()
                if (blockUntilDone) {
                    fragment.viewModel.processImage()
                } else {
                    // A true result from isLimitReached shows the limit dialog; the tier sheet
                    // appears only when it returns false.
                    val canSave = fragment.viewModel.isLimitReached("remove_background")
                    if (canSave) {
                        DialogHelper.showLimitDialog(fragment.childFragmentManager, "remove_background")
                    } else {
                        val downloadPopupAction = DownloadPopupAction(fragment, 0)
                        val dialog = SelectTierSheet()
                        // The same service key, remove_background, is used for the sheet
                        // arguments, the limit check and the limit dialog.
                        val args = bundleOf(
                            Pair(
                                "BUNDLE_SERVICE",
                                "remove_background"
                            )
                        )
                        dialog.arguments = args
                        dialog.listener = downloadPopupAction
                        dialog.show(fragment.childFragmentManager, "DownloadEnhanceImageFragment")
                    }
                }
                // The save branch returns Unit, so invoke yields a ContextHolder only for index 0.
                Unit
            }
        }
    }
}
