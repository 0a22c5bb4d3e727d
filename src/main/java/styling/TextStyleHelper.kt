package styling

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/**
 * Puts a text style preset (TextItem) on a TextView: its font resource with its Typeface style,
 * and for a whole item also its size, letter spacing and alignment. The add-text dialog and its
 * style chips use it.
 */
object TextStyleHelper {

    /** The font resource [font] (0 or a font that does not load: the default face) in [style]. */
    @JvmStatic
    fun applyFontAndStyle(view: TextView, font: Int, style: Int) {
        val typeface: Typeface? = if (font != 0) runCatching { ResourcesCompat.getFont(view.context, font) }.getOrNull() else null
        view.setTypeface(typeface, style)
    }

    /** The style chips' name for [applyFontAndStyle]. */
    @JvmStatic
    fun applyStyle(view: TextView, font: Int, style: Int) = applyFontAndStyle(view, font, style)

    @JvmStatic
    fun applyTextItem(view: TextView, item: TextItem) {
        applyFontAndStyle(view, item.font, item.textStyle)
        view.textSize = item.textSize
        view.letterSpacing = item.characterSpacing
        view.gravity = item.gravity
    }
}
