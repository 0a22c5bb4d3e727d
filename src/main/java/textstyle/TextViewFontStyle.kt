package textstyle

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * Shows [textView] in a text layer's font (a font resource, 0 for the default) and Typeface style
 * [st], as the text layer draws it.
 */
fun TextView.applyTextStyle(font: Int, st: Int) {
    val typeface = if (font != 0) runCatching { ResourcesCompat.getFont(context, font) }.getOrNull() else null
    setTypeface(Typeface.create(typeface ?: Typeface.DEFAULT, st))
}
