/*
 * Shows a loaded editing photo and, when the photo carries a ratio, selects and applies a matching
 * print size.
 */
package ixvelio.app.remove.screen.profilephoto

import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoLoadedHandler(private val activity: ProfilePhotoActivity) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val photo = value as EditingPhotoInfo?
        if (photo != null) {
            activity.binding.photoImage.setImageURI(photo.uri)
            val photoRatio = photo.photoRatio
            if (photoRatio != null) {
                // Width stays 3.5 and height is 3.5 divided by the ratio, both as strings in cm,
                // so a ratio of 0.5 gives 3.5 by 7.0.
                val floatValue = photoRatio.toFloat()
                val ratio = ProfilePhotoConfig.ProfilePhotoRatio(
                    (3.5f).toString(),
                    ((3.5f / floatValue).toString()),
                    "cm"
                )
                activity.ratioController.value.selectedItem = ratio
                ProfilePhotoActivity.applyRatio(activity, ratio)
            }
        }
    }
}
