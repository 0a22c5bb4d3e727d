package ixvelio.app.remove.screen.photoeditor.crop

import ixvelio.app.remove.R

/** An entry of the crop menu: the options below and the FixedRatio ratios. */
typealias CropItem = CropOption

/** Told which crop entry the user tapped. */
interface CropListener {
    fun onCropOptionClicked(item: CropItem) {}
}

/** Free crop: the crop frame is no longer locked to a ratio. */
object FreeCrop : CropOption(R.string.crop_preset_free, "free", R.drawable.ic_ratio_free_normal)

/** The crop frame is locked to the image's own ratio. */
object OriginalCrop : CropOption(R.string.crop_preset_original, "original", R.drawable.ic_ratio_original)

/** Turns the image a quarter turn. */
object RotateCrop : CropOption(R.string.crop_rotate, "rotate", R.drawable.ic_ratio_normal)

/** Unlocks the ratio of the crop frame; NONE is the "nothing chosen" entry that no item equals. */
object CropRatio : CropOption(R.string.crop_ratio, "ratio", R.drawable.ic_ratio_normal) {
    @JvmField
    val NONE: CropItem = object : CropOption(-1, "none", 0) {
        override fun getLabel(context: android.content.Context): String = ""
    }
}

/** Mirrors the image left to right. */
object FlipHorizontalCrop : CropOption(R.string.crop_flip_horizontal, "flip_horizontal", R.drawable.ic_ratio_normal)

/** Mirrors the image top to bottom. */
object FlipVerticalCrop : CropOption(R.string.crop_flip_vertical, "flip_vertical", R.drawable.ic_ratio_normal)

/** Puts the crop frame, rotation and flips back as they were. */
object ResetCrop : CropOption(R.string.crop_reset, "reset", R.drawable.ic_ratio_normal)

/** A square frame. */
object Square : CropOption(-1, "1:1", R.drawable.ic_ratio_1_1) {
    override fun getLabel(context: android.content.Context): String = "1:1"
}

/** A 4:5 frame. */
object Ratio45 : CropOption(-1, "4:5", R.drawable.ic_ratio_normal) {
    override fun getLabel(context: android.content.Context): String = "4:5"
}

/** A 9:16 frame. */
object Ratio916 : CropOption(-1, "9:16", R.drawable.ic_ratio_9_16) {
    override fun getLabel(context: android.content.Context): String = "9:16"
}

// The preview view's names for the same options.
typealias FullImage = OriginalCrop
typealias Flip = FlipHorizontalCrop
typealias Rotate = RotateCrop

/** A ratio entry built from its key ("16:9"), icon and the two ratio numbers. */
fun FixedRatio(key: CharSequence, iconRes: Int, ratioX: Int, ratioY: Int): FixedRatio =
    FixedRatioOption(key.toString(), iconRes, ratioX, ratioY)

private typealias FixedRatioOption = FixedRatio

val FixedRatio.x: Int
    get() = aspectRatioX

val FixedRatio.y: Int
    get() = aspectRatioY
