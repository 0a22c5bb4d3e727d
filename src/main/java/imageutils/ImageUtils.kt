package imageutils

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

object ImageUtils {

    /**
     * The image view's rotation, scale and translation as a layer transform. Translation is kept
     * in image pixels (IxveLioUtils.drawBitmapWithTransform rescales it to the canvas): a view
     * 500 px wide showing a 1000 px image moved 10 px gives 20.
     */
    @JvmStatic
    fun toLayerTransformInfo(imageView: ImageView): NorviTraLayerTransformInfo {
        val imageWidth = (imageView.drawable as? BitmapDrawable)?.bitmap?.width ?: imageView.width
        val toImage = if (imageView.width > 0) imageWidth.toFloat() / imageView.width else 1f
        return NorviTraLayerTransformInfo(
            rotation = imageView.rotation,
            scaleX = imageView.scaleX,
            scaleY = imageView.scaleY,
            translateX = imageView.translationX * toImage,
            translateY = imageView.translationY * toImage,
            imageWidth = imageWidth,
        )
    }
}
