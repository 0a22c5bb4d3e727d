package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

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
        if (uri != null) {
            setImageBitmap(context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) })
        } else if (color != null) {
            background = ColorDrawable(runCatching { Color.parseColor(color) }.getOrDefault(Color.WHITE))
        }
        setTransform(item.transformInfo)
    }
}
