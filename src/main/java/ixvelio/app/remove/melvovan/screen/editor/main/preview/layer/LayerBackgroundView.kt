package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import kotlin.math.max

/**
 * The background layer of the editor preview: a color or an image from the background item,
 * placed by the item's transform.
 */
class LayerBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LayerImageView(context, attrs, defStyleAttr) {

    var item: EditorMenuBackgroundItem? = null
        private set

    override val isBackground: Boolean
        get() = true

    fun setData(item: EditorMenuBackgroundItem) {
        this.item = item
        val uri = item.uri
        val color = item.color
        val info = item.transformInfo
        if (uri != null) {
            setImageBitmap(openBitmap(uri))
        } else if (color != null) {
            // A colour is a solid image of the transform's shape (the canvas), so that it is drawn
            // on export as an image background is.
            val c = runCatching { Color.parseColor(color) }.getOrDefault(Color.WHITE)
            val scale = if (info.imageWidth > 0 && info.imageHeight > 0) 64f / max(info.imageWidth, info.imageHeight) else 64f
            val bm = Bitmap.createBitmap(
                max(1, (info.imageWidth * scale).toInt()),
                max(1, (info.imageHeight * scale).toInt()),
                Bitmap.Config.ARGB_8888,
            )
            bm.eraseColor(c)
            setImageBitmap(bm)
        } else {
            setImageBitmap(null)
        }
        setTransform(info)
    }

    /** A file, content or plain-path uri; null when it does not load. */
    private fun openBitmap(uri: Uri): Bitmap? = runCatching {
        if (uri.scheme == null) BitmapFactory.decodeFile(uri.toString())
        else context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
}
