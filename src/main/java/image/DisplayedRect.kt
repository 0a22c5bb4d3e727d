package image

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

/**
 * Where [view]'s drawable is shown, in the view's own (unzoomed) coordinates: the drawable's
 * bounds mapped by the view's image matrix. [zoomMatrix] is the zoom of the layout around the
 * view; touch points reach the brush already divided by it, so it only has to be invertible for
 * the rect to be meaningful (an empty rect comes back otherwise).
 */
fun displayedRect(view: ImageView, zoomMatrix: Matrix): RectF {
    val drawable = view.drawable ?: return RectF()
    if (!zoomMatrix.invert(Matrix())) return RectF()
    val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    view.imageMatrix.mapRect(rect)
    rect.offset(view.paddingLeft.toFloat(), view.paddingTop.toFloat())
    return rect
}
