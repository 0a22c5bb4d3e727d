package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * Transform of an editor layer: rotation in degrees, scale per axis (negative when flipped), the
 * center as fractions of the canvas (0.5 is the middle), the image width and height, and the width
 * of the aspect ratio the layer was placed on. The no-argument form is an untransformed layer.
 */
@Keep
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = 0,
    val aspectWidth: Int = 0,
    val imageHeight: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back: five floats, then
     * three ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rotation)
        out.writeFloat(scaleX)
        out.writeFloat(scaleY)
        out.writeFloat(centerX)
        out.writeFloat(centerY)
        out.writeInt(imageWidth)
        out.writeInt(aspectWidth)
        out.writeInt(imageHeight)
    }

    companion object {
        // Shared creator; index 9 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LayerTransformInfo> =
            TemplateParcelCreator(9) as Parcelable.Creator<LayerTransformInfo>
    }
}
