/*
 * Shows a thumbnail with 8 dp rounded corners over a transparent-circle background, with a gray 8
 * dp corner stroke drawn as foreground on top of the image.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import app.fragment.dpToPx
import ixvelio.app.remove.R

class EditorMenuThumbnailImageView : ShapeableImageView {

    /**
     * Uses 0 as the default style attribute.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    /**
     * The shape, background and stroke are applied on every construction, so XML attributes for
     * these are overridden.
     */
    constructor(context: Context, set: AttributeSet?, style: Int) : super(context, set, style) {
        setBackgroundResource(R.drawable.ic_transparent_circle)
        setShapeAppearanceModel(
            ShapeAppearanceModel.builder()
            .setAllCornerSizes(dpToPx(8f).toFloat())
            .build()
        )
        foreground = ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
    }


}
