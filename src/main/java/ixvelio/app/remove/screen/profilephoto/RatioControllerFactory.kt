/*
 * Builds the ratio picker controller with the ratios from remote config, or an empty list when
 * none are configured, and routes selections to RatioSelectedHandler.
 */
package ixvelio.app.remove.screen.profilephoto

import app.billing.RemoteConfigManager

class RatioControllerFactory(private val activity: ProfilePhotoActivity) :
    Function0<ProfilePhotoRatioEpoxyController> {

    override fun invoke(): ProfilePhotoRatioEpoxyController {
        return ProfilePhotoRatioEpoxyController().apply {
            val photoConfig = RemoteConfigManager.getProfilePhotoConfig()
            setItems(photoConfig.ratios ?: emptyList())
            setCallbacks(RatioSelectedHandler(activity))
        }
    }
}
