package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator
import kotlin.math.cos
import kotlin.math.sin

/**
 * Drop shadow of a layer: [color] as an ARGB int, [blur] and [intensity] (0 to 100), [distance]
 * from the layer in pixels and [direction] from -100 to 100. A shadow whose id is [None]'s id
 * counts as no shadow, whatever its other values.
 */
@Keep
data class LayerShadow(
    val id: String,
    val color: Int,
    val blur: Int,
    val intensity: Int,
    val distance: Float,
    val direction: Float,
) : Parcelable {

    /**
     * Direction 0 casts the shadow straight below, 100 straight to the right and -100 straight to
     * the left; 50 is below right.
     */
    private val angle: Double
        get() = Math.toRadians(direction * 90.0 / 100.0)

    /** Horizontal offset of the shadow from the layer, in pixels. */
    val distanceX: Float
        get() = (distance * sin(angle)).toFloat()

    /** Vertical offset of the shadow from the layer, in pixels; positive is downwards. */
    val distanceY: Float
        get() = (distance * cos(angle)).toFloat()

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(color)
        out.writeInt(blur)
        out.writeInt(intensity)
        out.writeFloat(distance)
        out.writeFloat(direction)
    }

    companion object {
        val None = LayerShadow("none", Color.BLACK, 0, 0, 0f, 0f)

        // The presets differ only in direction.
        val Below = LayerShadow("below", Color.BLACK, 10, 50, 20f, 0f)

        val BelowLeft = LayerShadow("below_left", Color.BLACK, 10, 50, 20f, -50f)

        val BelowRight = LayerShadow("below_right", Color.BLACK, 10, 50, 20f, 50f)

        val Right = LayerShadow("right", Color.BLACK, 10, 50, 20f, 100f)

        // Shared creator; index 12 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LayerShadow> =
            TemplateParcelCreator(12) as Parcelable.Creator<LayerShadow>
    }
}
