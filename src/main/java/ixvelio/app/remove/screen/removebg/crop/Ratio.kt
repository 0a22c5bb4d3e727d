package ixvelio.app.remove.screen.removebg.crop

/**
 * A crop ratio offered by the crop screen: the image's own ratio, no fixed ratio, or a
 * [FixedRatio] such as 16:9. (CropViewModel's decompile named this PopupState, and the two
 * objects PickerViewModel.PRIMARY_RATIO and SECONDARY_RATIO.) Not sealed: FixedRatio is Java.
 */
abstract class Ratio {
    /** Keeps the image's own width:height. */
    object Original : Ratio()

    /** Any rectangle. */
    object Free : Ratio()
}
