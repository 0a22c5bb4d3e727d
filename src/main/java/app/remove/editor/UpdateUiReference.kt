/*
 * Turns a RestorationUiModel into view updates for one of two receivers chosen by kind: 0 drives
 * RestorationActivity, and any other value drives ImageResultFragment. The activity path handles
 * the overlay, the loading text, the saved popups, the image/video switch and the save-count
 * badge. Popup flags are cleared in the view model's state right after showing, so the next
 * emission does not repeat them. The fragment path only pushes file paths into the slider.
 */
package app.remove.editor

import android.view.View
import anime.editor.MediaType
import app.binding.CardShareBinding
import anime.editor.LoadingDialogFragment
import appcontext.AppContextHolder
import app.util.IxveLioUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.screen.restore.RestorationActivity

class UpdateUiReference(private val receiver: Any, private val kind: Int) {

    /**
     * The receiver is cast according to kind, so a mismatched pair throws ClassCastException.
     */
    fun applyState(state: RestorationUiModel) = when (kind) {
        0 -> applyActivityState(receiver as RestorationActivity, state)
        else -> applyResultState(receiver as ImageResultFragment, state)
    }

    private fun applyActivityState(receiver: RestorationActivity, state: RestorationUiModel) {
        val isLoading = state.progressLoading != null
        val isError = state.hasError
        // The block view covers the screen while loading or on error; e.g. progressLoading null
        // with hasError true shows both blockView and btnRetry.
        receiver.binding.blockView.visibility = if (isLoading || isError) View.VISIBLE else View.GONE
        receiver.binding.btnRetry.visibility = if (isError) View.VISIBLE else View.GONE
        val loading = state.progressLoading
        if (loading != null) {
            // a message resource of 0 means the loading state has no text
            val message = loading.messageRes.takeIf { it != 0 }?.let { receiver.getString(it) }
            receiver.showLoading(message ?: "")
        } else {
            receiver.hideLoading()
        }
        if (state.showImageSavedMessage) {
            val supportFragmentManager = receiver.supportFragmentManager
            val title = receiver.getString(R.string.popup_saved_image_title)
            LoadingDialogFragment.showDialog(supportFragmentManager, title)
            // Resetting the flag emits a new state; without it, every later emission would show
            // the popup again.
            receiver.viewModel.uiState13.update { it.copy(showImageSavedMessage = false) }
        }
        if (state.showVideoSavedMessage) {
            // The count from getSavedImageCount is raised only for non-premium users, while the
            // SAVED_RESTORATION_IMAGE_COUNT preference is raised on every video save.
            if (!receiver.isPremium) {
                IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1)
            }
            val savedCount = IxveLioUtils.getIntPref(AppContextHolder.getContext(), "SAVED_RESTORATION_IMAGE_COUNT") + 1
            IxveLioUtils.putIntPref(AppContextHolder.getContext(), savedCount, "SAVED_RESTORATION_IMAGE_COUNT")
            val supportFragmentManager = receiver.supportFragmentManager
            val title = receiver.getString(R.string.popup_saved_video_title)
            LoadingDialogFragment.showDialog(supportFragmentManager, title)
            receiver.viewModel.uiState13.update { it.copy(showVideoSavedMessage = false) }
        }
        val mediaType = state.tab
        if (mediaType == MediaType.IMAGE) {
            receiver.showImageResult()
        } else if (receiver.supportFragmentManager.findFragmentByTag("RestorationVideoResultFragment") == null) {
            receiver.supportFragmentManager.beginTransaction()
                .replace(R.id.media_container, VideoResultFragment(), "RestorationVideoResultFragment")
                .commitAllowingStateLoss()
        }
        val isImage = mediaType == MediaType.IMAGE
        // The tab for the media type already shown is disabled, so only the other tab can be
        // tapped.
        receiver.binding.imageTab.isEnabled = !isImage
        receiver.binding.videoTab.isEnabled = isImage
        // Once the restoration limit is reached, the badge shows the diamond instead of a number.
        if (receiver.viewModel.isLimitReached("restoration")) {
            val saveCountBinding = receiver.binding.saveCountBadge as CardShareBinding
            saveCountBinding.counter.visibility = View.GONE
            saveCountBinding.diamond.visibility = View.VISIBLE
        } else {
            val saveCountBinding = receiver.binding.saveCountBadge as CardShareBinding
            val saveCount = state.availableSaveCount
            // A null availableSaveCount hides the layout and the counter; e.g. 3 shows the layout
            // with counter text "3".
            saveCountBinding.saveCountLayout.visibility = if (saveCount != null) View.VISIBLE else View.GONE
            saveCountBinding.counter.visibility = if (saveCount == null) View.GONE else View.VISIBLE
            saveCountBinding.counter.text = saveCount?.toString() ?: ""
            saveCountBinding.diamond.visibility = View.GONE
        }
    }

    private fun applyResultState(receiver: ImageResultFragment, state: RestorationUiModel) {
        val originalImage = state.editBitmapFilePath
        if (originalImage != null) {
            // Each non-null path needs a live binding; a state arriving after onDestroyView with a
            // path set throws here.
            val binding = receiver.binding ?: throw IllegalArgumentException("Required value was null.")
            (binding.content as BeforeAfterImageSlider).setBeforeImage(originalImage)
        }
        val restoredImage = state.outputFilePath
        if (restoredImage != null) {
            val binding = receiver.binding ?: throw IllegalArgumentException("Required value was null.")
            (binding.content as BeforeAfterImageSlider).showAfterImage(restoredImage, true)
        }
    }
}
