package ixvelio.app.remove.screen.profilephoto

import android.view.View
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.data.ProfilePhotoConfig

/*
 * The builder calls of the ratio chip (ProfilePhotoRatioModel, Epoxy's
 * ProfilePhotoRatioViewModel_), as Epoxy's processor generates them (the app's build runs no
 * annotation processing).
 */

inline fun ModelCollector.profilePhotoRatio(modelInitializer: ProfilePhotoRatioModel.() -> Unit) {
    add(ProfilePhotoRatioModel().apply(modelInitializer))
}

fun ProfilePhotoRatioModel.item(item: ProfilePhotoConfig.ProfilePhotoRatio) {
    assignedFlags.set(0)
    this.item = item
}

fun ProfilePhotoRatioModel.selected(selected: Boolean) {
    itemSelected_Boolean = selected
}

fun ProfilePhotoRatioModel.clickListener(listener: (ProfilePhotoRatioModel, RatioOptionView, View, Int) -> Unit) {
    clickListener_OnClickListener = WrappedEpoxyModelClickListener(OnModelClickListener<ProfilePhotoRatioModel, RatioOptionView>(listener))
}
