/*
 * Turns view model output into fragment view changes. State values drive the snap pad, the tab
 * row, the slider, the save button and the loading overlay. Event values can open an error dialog
 * whose retry reruns processImage. Every step dereferences fragment.binding with !!, so the
 * handler must only receive values while the view binding exists. Rendering also writes back to
 * the state flow to clear shouldShowSaveImagePopup, so a later emission finds the flag false.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import listener.EditBackgroundTabListener
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import app.uistate.ErrorState
import app.lanrevan.BaseToolActivity
import app.transform.SnapTransformInfo
import app.util.IxveLioUtils
import app.lazyview.RemoveBgButtonState

// Kind 0 renders the ui model, any other kind handles error states.
class EditBackgroundUiHandler(
    private val fragment: EditBackgroundFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Unchecked cast: a kind 0 handler fed anything but an EditBackgroundUiModel throws
     * ClassCastException; other kinds skip events that are not an ErrorState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> updateUi(value as EditBackgroundUiModel)
            else -> handleError(value)
        }
    }

    private fun updateUi(state: EditBackgroundUiModel) {
        // A null bitmap leaves the pad's current image in place.
        if (state.editBitmap != null) {
            fragment.binding!!.vSnapPad.setInitialImageBitmap(state.editBitmap)
        }

        // Null types count as empty, and only BackgroundGroup entries are kept, so tab positions
        // index this filtered list.
        val types = (state.backgroundTypes ?: emptyList<Any?>()).filterIsInstance<BackgroundGroup>()
        val selectedId = state.selectedItemId

        if (types.isNotEmpty()) {
            // Tabs are rebuilt only when there are fewer tabs than groups: with 3 tabs and 3
            // groups nothing is rebuilt, and the existing listener stays.
            if (fragment.binding!!.tabLayout.getTabCount() < types.size) {
                fragment.binding!!.tabLayout.removeAllTabs()
                // Old listeners are dropped before the tabs are re-added, so exactly one
                // EditBackgroundTabListener is attached afterwards.
                fragment.binding!!.tabLayout.clearOnTabSelectedListeners()
                
                for (type in types) {
                    val tab = fragment.binding!!.tabLayout.newTab()
                    tab.setText(type.name)
                    fragment.binding!!.tabLayout.addTab(tab)
                }
                
                fragment.binding!!.tabLayout.addOnTabSelectedListener(
                    EditBackgroundTabListener(fragment, 6)
                )
            }

            // Tabs are selected only on a mismatch, which avoids a redundant selection callback on
            // every emission.
            if (fragment.binding!!.tabLayout.getSelectedTabPosition() != state.selectedTabIndex) {
                fragment.binding!!.tabLayout.getTabAt(state.selectedTabIndex)?.select()
            }

            // selectedTabIndex must lie within the filtered list; otherwise this throws
            // IndexOutOfBoundsException.
            val currentType = types[state.selectedTabIndex]
            fragment.backgroundController.backgroundType = currentType
            // This is null when nothing is selected.
            fragment.backgroundController.selectedItemId = selectedId?.second as String?
        }

        val opacity = state.opacity
        val blur = state.blur

        // A PhotoGroup draws an image with the blur value, and a ColorGroup draws a color with the
        // opacity value. Any other group draws nothing.
        if (selectedId != null) {
            val group = selectedId.first
            val itemId = selectedId.second as String
            if (group is PhotoGroup) {
                // A missing transform falls back to a default SnapTransformInfo.
                val effectInfo = state.backgroundInfo ?: SnapTransformInfo()
                fragment.binding!!.vSnapPad.setImageBackground(itemId, blur, effectInfo)
            } else if (group is ColorGroup) {
                fragment.binding!!.vSnapPad.setColorBackground(itemId, opacity)
            }
        }

        // The slider shows opacity for a ColorGroup and blur for any other group.
        selectedId?.first?.let { group ->
            if (group is ColorGroup) {
                fragment.binding!!.label.setText(fragment.getString(R.string.edit_background_label_opacity))
                fragment.binding!!.slider.setValue(opacity)
            } else {
                fragment.binding!!.label.setText(fragment.getString(R.string.edit_background_label_blur))
                fragment.binding!!.slider.setValue(blur)
            }
        }

        if (state.shouldShowSaveImagePopup) {
            (fragment.activity as? BaseToolActivity)?.let { BaseToolActivity.showSavedImageDialogDefaults(it, state.saveImageResult, null, null, null, null, 62) }

            // Clearing the flag right away keeps the dialog and the counters from running again on
            // the next emission.
            fragment.viewModel.state.update { it.copy(shouldShowSaveImagePopup = false) }
            
            val app = IxveLioApplication.instance
            // Read-then-write increment of the stored count, so 4 becomes 5.
            val currentCount = IxveLioUtils.getIntPref(
                AppContextHolder.get(),
                "SAVED_REMOVE_BG_IMAGE_COUNT"
            )
            IxveLioUtils.putIntPref(
                AppContextHolder.get(),
                currentCount + 1,
                "SAVED_REMOVE_BG_IMAGE_COUNT"
            )
            
            val activity = fragment.activity as? BaseToolActivity
            // The second counter changes only when b_2.e0 returns false. Its argument is null if
            // the activity is not a BaseToolActivity.
            if (!com.android.billingclient.api.b_2.e0(activity?.isSampleImage)) {
                IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1)
            }
        }

        if (state.progressLoading != null) {
            val res = state.progressLoading.messageRes
            // A messageRes of 0 means no message, so null is passed instead.
            val msg = if (res != 0) res else null
            // Each emission launches a new coroutine in the view lifecycle scope.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated(ShowBlockingMessage(msg, fragment, null) as suspend CoroutineScope.() -> Unit)
        } else {
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated(HideBlockViewCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        }

        // A null objectInfo resets the object layer to a default transform.
        val objectInfo = state.objectInfo ?: SnapTransformInfo()
        fragment.binding!!.vSnapPad.objectLayerView.transformInfo = objectInfo

        fragment.updateButtonStates()

        // The save button shows LIMIT once the "remove_background" limit is reached, and ENABLE
        // otherwise.
        val buttonState = if (fragment.viewModel.isLimitReached("remove_background")) {
            RemoveBgButtonState.LIMIT
        } else {
            RemoveBgButtonState.ENABLE
        }
        
        fragment.binding!!.save.setState(buttonState)
        fragment.binding!!.save.setCounter(state.availableSaveCount)
    }

    private fun handleError(error: Any?) {
        // Only an ErrorState is shown; any other event is ignored.
        if (error is ErrorState) {
            val activity = fragment.activity as? BaseToolActivity
            // No dialog appears unless the activity is a BaseToolActivity. The retry callback
            // ignores its argument.
            activity?.showErrorDialog(
                error.errorType, 
                error.message, 
                { _: Any? -> fragment.viewModel.processImage() }
            )
        }
    }
}
