/*
 * Turns a share click into the same color, ratio and alignment request the save path builds, and
 * does nothing without both selections.
 */
package ixvelio.app.remove.screen.profilephoto

import analytics.AnalyticsHolder
import android.view.View
import androidx.core.os.bundleOf

class ShareClickListener(private val activity: ProfilePhotoActivity) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.apply {
            val selectedItem = colorController.value.selectedItem
            val ratio = selectedItem?.let { ratioController.value.selectedItem }
            val request = if (selectedItem != null && ratio != null) {
                ProfilePhotoInfo(
                    colorHex = selectedItem,
                    ratio = ratio,
                    alignment = getImageAlignment()
                )
            } else {
                null
            }
            if (request != null) {
                // A request equal to one already in savedPhotos is selected at once. Otherwise
                // selection waits behind ensurePassportAccess through SaveImageAction in mode 1.
                val isSaved = viewModel.savedPhotos.any { it.photoInfo == request }
                if (isSaved) {
                    viewModel.selectPhoto(request)
                } else {
                    ProfilePhotoActivity.ensurePassportAccess(this, SaveImageAction(this, request, 1))
                }
                // Unlike saving, the event is logged after the branch has been started, on both
                // paths.
                AnalyticsHolder.get().analytics.zzy(
                    "PROFILE_PHOTO_CLICK_SHARE_IMAGE",
                    bundleOf("color" to request.colorHex, "size" to request.ratio.text)
                )
            }
        }
    }
}
