/*
 * Each EpoxyController builder creates a new model, runs the caller's initializer on it and adds
 * it. The photo and color setters mark a numbered bit before storing their value, while
 * itemSelected and the click listeners mark none. Click lambdas become a plain
 * View.OnClickListener, or for photo and color items an OnModelClickListener inside
 * WrappedEpoxyModelClickListener.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/**
 * The Epoxy builders and setters of the edit-background list's models, as Epoxy's processor
 * generates them for BackgroundSelectionController: each builder applies the caller's settings and
 * adds the model; required setters mark their attribute as assigned.
 */

inline fun EpoxyController.addPhotoItemLarge(modelInitializer: AddPhotoItemViewLargeModel.() -> Unit) {
    // apply runs the initializer before add, so every setting is already on the model when the
    // controller receives it.
    add(AddPhotoItemViewLargeModel().apply(modelInitializer))
}

inline fun EpoxyController.addPhotoPickerItem(modelInitializer: AddPhotoItemViewModel.() -> Unit) {
    add(AddPhotoItemViewModel().apply(modelInitializer))
}

inline fun EpoxyController.addPhotoItem(modelInitializer: PhotoItemViewModel.() -> Unit) {
    add(PhotoItemViewModel().apply(modelInitializer))
}

inline fun EpoxyController.addColorPicker(modelInitializer: AddColorItemViewModel.() -> Unit) {
    add(AddColorItemViewModel().apply(modelInitializer))
}

inline fun EpoxyController.addColorItem(modelInitializer: ColorItemViewModel.() -> Unit) {
    add(ColorItemViewModel().apply(modelInitializer))
}

inline fun EpoxyController.space8dp(modelInitializer: Space8dpModel.() -> Unit) {
    add(Space8dpModel().apply(modelInitializer))
}

fun AddPhotoItemViewLargeModel.clickListener(listener: (View) -> Unit) {
    // The Kotlin lambda is turned into a View.OnClickListener by SAM conversion.
    clickListener = View.OnClickListener(listener)
}

fun AddPhotoItemViewModel.clickListener(listener: (View) -> Unit) {
    clickListener = View.OnClickListener(listener)
}

fun AddColorItemViewModel.clickListener(listener: (View) -> Unit) {
    clickListener = View.OnClickListener(listener)
}

fun PhotoItemViewModel.photoUrl(photoUrl: String) {
    // Bit 0 marks photoUrl; thumbnailUrl uses bit 1 and photoType bit 2.
    assignedFlags.set(0)
    this.photoUrl = photoUrl
}

fun PhotoItemViewModel.photoUrl(): String = photoUrl

fun PhotoItemViewModel.thumbnailUrl(thumbnailUrl: String) {
    assignedFlags.set(1)
    this.thumbnailUrl = thumbnailUrl
}

fun PhotoItemViewModel.photoType(photoType: PhotoGroup) {
    assignedFlags.set(2)
    this.photoType = photoType
}

fun PhotoItemViewModel.photoType(): PhotoGroup = photoType

fun PhotoItemViewModel.itemSelected(itemSelected: Boolean) {
    // Marks no bit, so leaving itemSelected unset is not recorded as missing.
    this.itemSelected = itemSelected
}

fun PhotoItemViewModel.clickListener(listener: (PhotoItemViewModel, PhotoItemView, View, Int) -> Unit) {
    // At a click, Epoxy's wrapper calls the lambda with the bound model, its PhotoItemView, the
    // clicked view and the position.
    clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<PhotoItemViewModel, PhotoItemView>(listener))
}

fun ColorItemViewModel.color(color: String) {
    // Bit 0 marks color and bit 1 colorType; this model tracks them in assignedAttributes rather
    // than assignedFlags.
    assignedAttributes.set(0)
    this.color = color
}

fun ColorItemViewModel.colorType(colorType: ColorGroup) {
    assignedAttributes.set(1)
    this.colorType = colorType
}

fun ColorItemViewModel.colorType(): ColorGroup = colorType

fun ColorItemViewModel.itemSelected(itemSelected: Boolean) {
    this.itemSelected = itemSelected
}

fun ColorItemViewModel.clickListener(listener: (ColorItemViewModel, ColorItemView, View, Int) -> Unit) {
    clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<ColorItemViewModel, ColorItemView>(listener))
}
