/*
 * Handles the editor's two buttons. Action 0 closes the hosting activity. Any other action logs a
 * save click, then does one of three things: it hands the save to the editor view, shows a limit
 * popup, or opens the download sheet.
 */
package app.removebg.editor

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dialog.DialogHelper
import popup.DownloadEnhanceImageFragment
import ixvelio.app.remove.screen.removebg.editbackground.DownloadPopupAction
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import util.AppPreferences

class EditorActionHandler(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // The activity is null once the fragment is detached, and then nothing is
                // finished.
                fragment.activity?.finish()
            }
            else -> {
                // The bundle stays empty, so the event carries no extra parameters.
                val params = Bundle()
                Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_SAVE", params)
                // When this returns true, the limit and download checks are skipped. The save is
                // handed to the editor view with ShowEditorLambda kind 4, and binding!! throws if
                // the view is gone.
                if (AppPreferences.blockUntilDone()) {
                    fragment.binding!!.editorView.setOnSave(ShowEditorLambda(fragment, 4))
                } else {
                    if (fragment.mainViewModel.isLimited("remove_background")) {
                        DialogHelper.showPopup(fragment.childFragmentManager, "remove_background")
                    } else {
                        val childFragmentManager = fragment.childFragmentManager
                        val onDownload = DownloadPopupAction(fragment, 1)
                        val sheet = DownloadEnhanceImageFragment()
                        sheet.arguments = bundleOf("BUNDLE_SERVICE" to "remove_background")
                        // The arguments and the listener are both set before show, so the sheet
                        // has them once it is displayed.
                        sheet.listener = onDownload
                        sheet.show(childFragmentManager, "DownloadEnhanceImageFragment")
                    }
                }
            }
        }
    }
}
