/*
 * Renders each editor state onto the fragment's views. The image and detected masks go into the
 * pad view, the loading dialog follows the scanning and removing flags, and the navigation and
 * tooltip flags trigger one-shot actions. Because collection uses collectLatest, a newer state
 * cancels any unfinished render of the previous one.
 */
package app.belrotro

import android.view.View
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import app.lanrevan.BaseToolActivity as BaseActivity
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelEditorFragment
import ixvelio.app.remove.customview.IxveLioPadView
import ixvelio.app.remove.network.model.DetectObjectModel
import app.popup.DialogType
import app.popup.TooltipHelper

internal class EditorStateObserver(private val fragment: VelvaVelEditorFragment) {
    suspend fun observe() {
        // Collecting a state flow never completes on its own, so this call suspends until its
        // coroutine is cancelled.
        fragment.editorViewModel.state.collectLatest { state ->
            state.bitmap?.let { bitmap ->
                (fragment.getBinding().labelFive as IxveLioPadView).setImageBitmap(bitmap)
            }
            state.detectedObjects?.let { objects ->
                (fragment.getBinding().labelFive as IxveLioPadView).run {
                    setDetectedObjects(objects as List<DetectObjectModel>)
                    setMaskSelection(
                        state.suggestedObjectIds as List<String>,
                        true
                    )
                }
                // labelFour is also the anchor for the tooltip below, so it is made visible once
                // objects exist.
                with(fragment.getBinding().labelFour) { visibility = View.VISIBLE }
            }
            // Removing is checked after scanning, so when both flags are set its title is the one
            // shown last; the dialog is dismissed only when neither flag is set.
            if (state.isScanning || state.isRemoving) {
                if (state.isScanning) {
                    (fragment.requireActivity() as BaseActivity).showLoadingWithTitle(
                        fragment.getString(R.string.loading_scanning_object_message)
                    )
                }
                if (state.isRemoving) {
                    (fragment.requireActivity() as BaseActivity).showLoadingWithTitle(
                        fragment.getString(R.string.popup_loading_remove_objects)
                    )
                }
            } else {
                (fragment.requireActivity() as BaseActivity).dismissLoadingDialog()
            }
            if (state.navigateToResult) {
                val navController = fragment.findNavController()
                fragment.onboardingViewModel.let { onboarding ->
                    val currentIndex = onboarding.index
                    navController.navigate(ToResultAction(currentIndex))
                }
            }
            if (state.showTooltip) {
                fragment.popupWindow = TooltipHelper.showTooltip(
                    fragment.getBinding().labelFour,
                    DialogType.SUPER_ERASE_ONBOARDING,
                    48,
                    null
                )
                // Resetting showTooltip emits a new state without the flag, so each request shows
                // the tooltip once rather than on every later state.
                fragment.editorViewModel.state.update {
                    it.copy(showTooltip = false)
                }
            }
        }
    }
}
