package ixvelio.app.remove.melvovan.screen.editor.main.model

import androidx.annotation.Keep

/**
 * One adjustment of a layer: the id (label) of the adjustment slider and its value.
 */
@Keep
data class LayerAdjust(
    val id: String,
    val value: Float,
)
