/*
 * Handles UI callbacks for the profile photo screen. The constructor's mode fixes which branch
 * every invoke takes, and each branch casts value to the type it expects, so a mismatched value
 * throws ClassCastException. Modes 0 to 3 update views or view model state, while mode 4 or any
 * other value treats the argument as a clicked View.
 */
package ixvelio.app.remove.screen.profilephoto

import analytics.AnalyticsHolder
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import extensions.showSavedImageDialog

class ProfilePhotoActionHandler(
    private val activity: ProfilePhotoActivity,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Mode 4 closes the activity and logs a back click; every other mode defers to the view
     * model's onBackClicked.
     */
    fun handleClick(view: View) {
        when (mode) {
            4 -> {
                activity.finish()
                val bundle = Bundle()
                AnalyticsHolder.get().analytics.zzy("PROFILE_PHOTO_CLICK_BACK", bundle)
            }
            else -> activity.viewModel.onBackClicked()
        }
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val color = value as String
                // Color.parseColor accepts strings such as "#FF0000" and throws
                // IllegalArgumentException for text it cannot parse.
                activity.binding.colorCard.setCardBackgroundColor(Color.parseColor(color))
                val bundle = bundleOf("color" to color)
                AnalyticsHolder.get().analytics.zzy("PROFILE_PHOTO_CLICK_COLOR", bundle)
            }
            1 -> {
                val model = value as SaveGalleryUiModel
                // Ordinal 1 shows the saved image dialog, ordinal 2 shares the saved file
                when (model.type.ordinal) {
                    1 -> {
                        activity.showSavedImageDialog(model.saveImageResult)
                        val state = activity.viewModel.uiState
                        // Re-reads and retries compareAndSet until no other writer changed the
                        // state in between, so only the type is reset to NONE and concurrent
                        // updates are kept.
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copyWithType(ProfilePhotoStatus.NONE)))
                    }
                    2 -> {
                        // savedUri is null when the model has no saveImageResult, and that null
                        // goes to shareImage as is.
                        val savedUri = model.saveImageResult?.savedUri
                        activity.shareImage(savedUri)
                        val state = activity.viewModel.uiState
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copyWithType(ProfilePhotoStatus.NONE)))
                    }
                }
            }
            2 -> {
                val visible = value as Boolean
                activity.binding.retryLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
            3 -> {
                // A null count hides the counter and blanks its text, while 3 shows "3"; when
                // passport_maker is enabled the counter is hidden and the diamond shown whatever
                // the count.
                val count = value as Int?
                val isFvP = activity.viewModel.isEnabled("passport_maker")
                if (isFvP) {
                    activity.binding.counter.visibility = View.GONE
                    activity.binding.diamond.visibility = View.VISIBLE
                } else {
                    activity.binding.counter.visibility = if (count == null) View.GONE else View.VISIBLE
                    activity.binding.diamond.visibility = View.GONE

                    activity.binding.counter.text = if (count == null) "" else count.toString()
                }
            }
            4 -> handleClick(value as View)
            else -> handleClick(value as View)
        }
    }
}
