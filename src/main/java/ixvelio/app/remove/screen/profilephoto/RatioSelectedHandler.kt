/*
 * Applies a ratio picked in the list to the activity and logs the choice with its text as the size
 * parameter; a value that is not a ProfilePhotoRatio throws ClassCastException.
 */
package ixvelio.app.remove.screen.profilephoto

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import ixvelio.app.remove.data.ProfilePhotoConfig

class RatioSelectedHandler(private val activity: ProfilePhotoActivity) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val ratio = value as ProfilePhotoConfig.ProfilePhotoRatio
        ProfilePhotoActivity.applyRatio(activity, ratio)
        val bundle = bundleOf("size" to ratio.text)
        AnalyticsHolder.get().analytics.zzy("PROFILE_PHOTO_CLICK_SIZE", bundle)
    }
}
