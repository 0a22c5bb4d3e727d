package textstyle

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/**
 * Applies a text style preset to a text view. The text appearance goes first, since it resets size
 * and colour; a zero size or colour and a null value leave that attribute as it is (the presets
 * set one attribute each, e.g. "text_size_16" has colour 0).
 */
fun applyTextStyle(textView: TextView, style: TextStyleBuilder) {
    style.textAppearance?.let { TextViewCompat.setTextAppearance(textView, it) }
    // The size is in sp, like TextView.setTextSize(float).
    if (style.textSize > 0f) textView.textSize = style.textSize
    if (style.textColor != 0) textView.setTextColor(style.textColor)
    style.gravity?.let { textView.gravity = it }
    style.backgroundColor?.let { textView.setBackgroundColor(it) }
    // The typeface is a font resource.
    style.typeface?.let { textView.typeface = ResourcesCompat.getFont(textView.context, it) }
    style.paintFlag?.let { textView.paintFlags = textView.paintFlags or it }
}
