package ixvelio.app.remove.norvitra.screen.base

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Data class that holds the transform state of a layer displayed in the editor.
 */
@Keep
@Parcelize
data class NorviTraLayerTransformInfo(
    // --- Transform Properties ---
    // Default values describe an untransformed layer.

    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translateX: Float = 0f,
    val translateY: Float = 0f,
    // --- Metadata ---
    /**
     * The width of the layer's image.
     */
    val imageWidth: Int,
) : Parcelable
