/*
 * Turns a save click into a request built from the selected color, the selected ratio and the
 * current image alignment, and does nothing unless both a color and a ratio are selected.
 */
package ixvelio.app.remove.screen.profilephoto

import analytics.AnalyticsHolder
import android.view.View
import androidx.core.os.bundleOf
import app.util.AppUtils
import dialog.DialogHelper

class SaveClickListener(private val activity: ProfilePhotoActivity) :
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
                // The event is logged before any access check, so it is recorded even when the
                // save is then gated.
                AnalyticsHolder.get().analytics.zzy(
                    "PROFILE_PHOTO_CLICK_SAVE_IMAGE",
                    bundleOf("color" to request.colorHex, "size" to request.ratio.text)
                )

                // When blockUntilDone returns true the save starts at once. Otherwise, if
                // passport_maker is enabled its dialog is shown. If it is not,
                // ensurePassportAccess receives a SaveImageAction in mode 0, which starts the same
                // save.
                if (AppUtils.blockUntilDone()) {
                    viewModel.prepareSaveOrShare(request, ProfilePhotoStatus.SAVE)
                } else {
                    val isPassport = viewModel.isEnabled("passport_maker")
                    if (isPassport) {
                        DialogHelper.show(
                            supportFragmentManager,
                            "passport_maker"
                        )
                    } else {
                        ProfilePhotoActivity.ensurePassportAccess(this, SaveImageAction(this, request, 0))
                    }
                }
            }
        }
    }
}
