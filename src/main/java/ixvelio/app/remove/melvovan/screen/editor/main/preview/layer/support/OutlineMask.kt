package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.support

import android.graphics.Bitmap

/**
 * A computed outline mask of a layer bitmap: the shape grown by [size] pixels on every side, kept
 * so a later outline of the same or a larger size can start from it.
 */
data class OutlineMask(
    val size: Int,
    val bitmap: Bitmap,
)
