/*
 * Applies one emitted value to the remove-background editor screen. Kinds 0 and 1 cast the value
 * to ErrorState2 and pass it to the fragment's applyState. Kind 2 casts it to MainEditorUiModel
 * and pushes its bitmaps, brush mode and counter into the editor views. It also records a finished
 * save and sets the save button state before refreshing the fragment.
 */
package app.removebg.editor

import app.lanrevan.BaseToolActivity
import app.lazyview.RemoveBgButtonState
import com.android.billingclient.api.BooleanHelper
import core.AppContextHolder
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import app.uistate.ErrorState2
import util.AppPreferences

class EditorStateHandler(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    // Kinds 0 and 1 forward errors to the fragment, any other kind renders the editor UI model.
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> RemoveBackgroundMainEditorFragment.applyState(
                fragment,
                value as ErrorState2,
            )
            else -> {
                // A value of any other type throws ClassCastException here, as the casts for kinds
                // 0 and 1 do.
                val model = value as MainEditorUiModel
                val image = model.imageBitmap
                // A null bitmap skips its setter, so the view is only given the bitmaps that the
                // model carries.
                if (image != null) {
                    fragment.binding!!.editorView.setInitialImageBitmap(image)
                }
                val mask = model.maskBitmap
                if (mask != null) {
                    fragment.binding!!.editorView.setMaskBitmap(mask)
                }
                fragment.binding!!.editorView.setBrushMode(model.brushMode)
                val hasImage = model.imageBitmap != null
                fragment.binding!!.saveButton.isEnabled = hasImage
                if (model.isSaved) {
                    (fragment.activity as? BaseToolActivity)?.showSaveResult(model.savedResult)
                    // Clearing isSaved emits a new state, and this handler runs again with the
                    // block skipped, so each save is counted once.
                    fragment.mainViewModel.editorState.update { it.copy(isSaved = false) }
                    val savedCount =
                        AppPreferences.getInt(AppContextHolder.getContext(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
                    // For example, a stored count of 4 is written back as 5.
                    AppPreferences.putInt(AppContextHolder.getContext(), savedCount, "SAVED_REMOVE_BG_IMAGE_COUNT")
                    val activity = fragment.activity as? BaseToolActivity
                    // Saves by non-premium users also count toward the usage counter
                    if (!BooleanHelper.isTrue(activity?.isPremium)) {
                        AppPreferences.setUsageCount(AppPreferences.getUsageCount() + 1)
                    }
                }
                // The order sets priority, so the limit wins even when a mask exists. Without a
                // limit, a model with a mask gives ENABLE and one without a mask gives DISABLE.
                val state = if (fragment.mainViewModel.isLimited("remove_background")) {
                    RemoveBgButtonState.LIMIT
                } else if (mask != null) {
                    RemoveBgButtonState.ENABLE
                } else {
                    RemoveBgButtonState.DISABLE
                }
                fragment.binding!!.saveButton.setState(state)
                fragment.binding!!.saveButton.setCounter(model.counter)
                fragment.refreshUi()
            }
        }
    }
}
