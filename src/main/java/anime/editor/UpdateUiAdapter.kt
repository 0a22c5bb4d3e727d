/*
 * Applies each AnimeResultUiModel to the screen as a suspend function, with caseId choosing the
 * target. Case 0 casts the receiver to AnimeImageResultFragment; any other value casts it to
 * AnimeResultActivity, so a receiver that does not match caseId throws ClassCastException. In the
 * activity case, one-shot flags are acted on and then cleared through the view model's state
 * update, so the next emission does not repeat them. These are the saved-image and saved-video
 * messages, the refresh tooltip and retryAfter. Counters and flags that must outlive the screen
 * are kept through IxveLioUtils.
 */
package anime.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import app.common.AppContextHolder
import app.enhance.EnhancePopupDialog
import app.popup.AlertDialogFragment
import app.popup.DialogType
import app.popup.TooltipHelper
import app.util.IxveLioUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

internal class UpdateUiAdapter<T>(
    private val receiver: T,
    private val caseId: Int,
) : suspend (AnimeResultUiModel) -> Unit {

    override suspend fun invoke(value: AnimeResultUiModel) {
        applyUiState(value)
    }

    private fun applyUiState(state: AnimeResultUiModel) {
        when (caseId) {
            0 -> {
                val fragment = receiver as AnimeImageResultFragment
                // A null result or a null path both give an empty string, and the original image
                // is shown instead.
                val result = state.currentResult?.animeImagePath.orEmpty()
                if (result.isNotEmpty()) {
                    fragment.showResultImage(result)
                    fragment.requireBinding().btnCompare.visibility = View.VISIBLE
                } else {
                    fragment.showResultImage(state.originalImagePath)
                    fragment.requireBinding().btnCompare.visibility = View.GONE
                }
                fragment.requireBinding().btnUndo.visibility =
                    if (state.results.size > 1) View.VISIBLE else View.GONE
                // indexOf is -1 when currentResult is null or absent, which disables undo. With 3
                // results and the current one at index 1, undo and redo are both enabled.
                fragment.requireBinding().btnUndo.isEnabled =
                    state.results.indexOf(state.currentResult) > 0
                fragment.requireBinding().btnRedo.visibility =
                    if (state.results.size > 1) View.VISIBLE else View.GONE
                // With 3 results and the current one at index 2, 2 < 2 is false, so redo is
                // disabled.
                fragment.requireBinding().btnRedo.isEnabled =
                    state.results.indexOf(state.currentResult) < state.results.size - 1
            }
            else -> {
                val activity = receiver as AnimeResultActivity
                // The block view stays up while loading or after an error.
                activity.binding.blockView.visibility =
                    if (state.progressLoading == null && !state.hasError) View.GONE else View.VISIBLE
                activity.binding.btnRetry.visibility =
                    if (state.hasError) View.VISIBLE else View.GONE
                // A null progressLoading hides the message.
                state.progressLoading?.let {
                    activity.showErrorMessage(activity.getString(it.messageRes).orEmpty())
                } ?: activity.hideErrorMessage()
                if (state.showImageSavedMessage) {
                    // Enhance popup: at most 3 times in total and once per day
                    val canShowEnhancePopup =
                        IxveLioUtils.getInt(AppContextHolder.appContext(), "ENHANCE_ANIME_RESULT_POPUP_SHOW_COUNT") < 3 &&
                            !DateUtils.isToday(
                                IxveLioUtils.getLong(
                                    AppContextHolder.appContext(),
                                    "LAST_TIME_SHOW_ENHANCE_ANIME_RESULT_POPUP",
                                ),
                            )
                    if (canShowEnhancePopup) {
                        val path = state.currentResult?.animeImagePath
                        // With no anime image path, the plain saved message is shown instead of
                        // the enhance popup.
                        if (path != null) {
                            val dialog = EnhancePopupDialog()
                            dialog.arguments = bundleOf("path" to path)
                            dialog.show(activity.supportFragmentManager, null)
                        } else {
                            AppContextHolder.showMessageDialog(
                                activity.supportFragmentManager,
                                activity.getString(R.string.popup_saved_image_title),
                            )
                        }
                    } else {
                        AppContextHolder.showMessageDialog(
                            activity.supportFragmentManager,
                            activity.getString(R.string.popup_saved_image_title),
                        )
                    }
                    // Clears the flag so the next emission does not show the dialog again.
                    activity.viewModel.state.update { it.copy(showImageSavedMessage = false) }
                }
                if (state.showVideoSavedMessage) {
                    // isSaveCounted guards only the global saved-image count;
                    // SAVED_ANIME_IMAGE_COUNT is raised on every pass, for example from 4 to 5.
                    if (!activity.isSaveCounted) {
                        IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1)
                    }
                    val savedCount = IxveLioUtils.getInt(AppContextHolder.appContext(), "SAVED_ANIME_IMAGE_COUNT") + 1
                    IxveLioUtils.putInt(AppContextHolder.appContext(), savedCount, "SAVED_ANIME_IMAGE_COUNT")
                    AppContextHolder.showMessageDialog(
                        activity.supportFragmentManager,
                        activity.getString(R.string.popup_saved_video_title),
                    )
                    activity.viewModel.state.update { it.copy(showVideoSavedMessage = false) }
                }
                if (state.animeResultTab == AnimeResultTab.IMAGE) {
                    activity.showImageResult()
                } else if (activity.supportFragmentManager.findFragmentByTag("AnimeVideoResultFragment") == null) {
                    activity.supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.media_container,
                            AnimeVideoResultFragment(),
                            "AnimeVideoResultFragment",
                        )
                        .commitAllowingStateLoss()
                }
                // Exactly one of the two views is enabled: galleryList on the image tab,
                // updatePermissionText on any other tab.
                val isGalleryList = state.animeResultTab == AnimeResultTab.IMAGE
                activity.binding.updatePermissionText.isEnabled = !isGalleryList
                activity.binding.galleryList.isEnabled = isGalleryList

                if (state.showRefreshTooltip) {
                    TooltipHelper.tryShowTooltip(activity.binding.anchor, DialogType.ANIME_REFRESH, Gravity.BOTTOM, null)
                    val viewModel = activity.viewModel
                    // The persisted flag together with the state reset keeps the tooltip to a
                    // single showing.
                    IxveLioUtils.putBoolean(AppContextHolder.appContext(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", true)
                    viewModel.state.update { it.copy(showRefreshTooltip = false) }
                }
                if (state.isEffectNotExists) {
                    // Returns extra_close = true to the caller and closes the screen.
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("extra_close", true)
                    })
                    activity.finish()
                }
                state.retryAfter?.let { retryAfter ->
                    val seconds = "${retryAfter / 60}m${retryAfter % 60}s"
                    val boldText = activity.getString(R.string.popup_error_rate_limit_body, seconds)
                    // The bold span covers only the inserted duration within the formatted body.
                    val boldStart = boldText.indexOf(seconds)
                    val retryText = SpannableStringBuilder()
                    retryText.append(boldText)
                    retryText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldStart,
                        boldStart + seconds.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    val title = activity.getString(R.string.popup_error_rate_limit_title)
                    val dialog = AlertDialogFragment()
                    dialog.title = title
                    dialog.message = SpannedString(retryText)
                    dialog.title = title
                    // The dialog cannot be cancelled and its only action finishes the activity.
                    dialog.positiveAction = { activity.finish() }
                    dialog.negativeAction = null
                    dialog.isCancelable = false
                    dialog.iconRes = R.drawable.ic_server_outage
                    dialog.messageGravity = Gravity.CENTER
                    dialog.dismissAction = null
                    dialog.show(activity.supportFragmentManager, null)
                    activity.viewModel.state.update { it.copy(retryAfter = null) }
                }
                // When the anime limit is reached, the diamond replaces the counter. Otherwise the
                // counter and its layout show availableSaveCount and are hidden when it is null.
                if (activity.viewModel.isLimitReached("anime")) {
                    activity.binding.toolbar.counter.visibility = View.GONE
                    activity.binding.toolbar.diamond.visibility = View.VISIBLE
                } else {
                    activity.binding.toolbar.saveCountLayout.visibility =
                        if (state.availableSaveCount != null) View.VISIBLE else View.GONE
                    activity.binding.toolbar.counter.visibility =
                        if (state.availableSaveCount == null) View.GONE else View.VISIBLE
                    activity.binding.toolbar.counter.text = state.availableSaveCount?.toString().orEmpty()
                    activity.binding.toolbar.diamond.visibility = View.GONE
                }
            }
        }
    }
}
