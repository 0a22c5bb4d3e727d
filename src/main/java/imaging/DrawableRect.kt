package imaging

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

/**
 * Where the image view's drawable lands on screen: its bounds mapped through the view's image
 * matrix (fit and scale type), offset by the view's position and padding, then through
 * [outerMatrix] (the zoom container's matrix). An empty rect when the view has no drawable.
 */
fun mapDrawableRect(imageView: ImageView, outerMatrix: Matrix): RectF {
    val drawable = imageView.drawable ?: return RectF()
    val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    imageView.imageMatrix.mapRect(rect)
    rect.offset(
        (imageView.left + imageView.paddingLeft).toFloat(),
        (imageView.top + imageView.paddingTop).toFloat(),
    )
    outerMatrix.mapRect(rect)
    return rect
}
