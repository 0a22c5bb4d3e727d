package app.melvovan.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import kotlin.math.ceil
import kotlin.math.max

/**
 * Draws the text of a text layer (TextLayerView) into a bitmap: the item's text in its font, style,
 * size, colour, letter spacing and alignment, over its background colour (none when transparent).
 */
object HomeNavigator {
    private const val PADDING = 16

    /**
     * The text at its own size (textSize pixels, doubled for a crisp copy); the layer's transform
     * then places and scales it. [imageWidth] is the width the layer shows it at, which does not
     * change how it is drawn.
     */
    @JvmStatic
    fun renderText(textItem: TextItem, context: Context, imageWidth: Int): Bitmap {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        paint.color = textItem.textColor
        paint.textSize = max(textItem.textSize, 1f) * 2f
        paint.letterSpacing = textItem.characterSpacing
        val font = if (textItem.font != 0) runCatching { ResourcesCompat.getFont(context, textItem.font) }.getOrNull() else null
        paint.typeface = Typeface.create(font ?: Typeface.DEFAULT, textItem.textStyle)
        val text = if (textItem.allCaps) textItem.text.uppercase() else textItem.text
        val lines = text.split('\n')
        val textWidth = max(1, ceil(lines.maxOf { paint.measureText(it) }).toInt())
        val alignment = when (textItem.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END, Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, textWidth)
            .setAlignment(alignment)
            .setIncludePad(true)
            .build()
        val bitmap = Bitmap.createBitmap(textWidth + PADDING * 2, max(1, layout.height) + PADDING * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (Color.alpha(textItem.backgroundColor) != 0) canvas.drawColor(textItem.backgroundColor)
        canvas.translate(PADDING.toFloat(), PADDING.toFloat())
        layout.draw(canvas)
        return bitmap
    }
}
