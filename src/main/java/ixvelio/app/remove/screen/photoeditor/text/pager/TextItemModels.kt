/*
 * Epoxy model for one cell of the text style grid, drawn as a TextView built in code. The style
 * must be given through item() before bind, which reads it with !!. The click listener is wrapped
 * from Epoxy's model listener so the handler learns which cell was tapped.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.EditorModel

/** A cell of a text style grid: "Aa" drawn in the style's color, background, gravity and flags. */
class TextItemViewModel_ : EditorModel<TextItemViewModel_, TextView>() {
    private var item: TextStyleBuilder? = null
    private var clickListener: View.OnClickListener? = null

    fun item(item: TextStyleBuilder): TextItemViewModel_ = also { onMutation(); this.item = item }

    fun clickListener(listener: OnModelClickListener<TextItemViewModel_, TextView>?): TextItemViewModel_ =
        also { onMutation(); clickListener = listener?.let { WrappedEpoxyModelClickListener(it) } }

    override fun createView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // This is 8 dp in pixels, e.g. 22 at a density of 2.75.
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    override fun bind(view: TextView) {
        val style = item!!
        view.text = "Aa"
        view.contentDescription = style.id
        // A text colour of 0 counts as unset and falls back to white.
        view.setTextColor(if (style.textColor != 0) style.textColor else android.graphics.Color.WHITE)
        // A style without a background colour is shown on dark grey.
        style.backgroundColor?.let { view.setBackgroundColor(it) } ?: view.setBackgroundColor(android.graphics.Color.DKGRAY)
        // The style's flags are ORed into the view's current paint flags rather than replacing
        // them.
        style.paintFlag?.let { view.paintFlags = view.paintFlags or it }
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    /**
     * The style is compared with equals, and the listener only by whether it is set.
     */
    override fun equals(other: Any?): Boolean = other is TextItemViewModel_ && super.equals(other) && item == other.item &&
        (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = super.hashCode() * 31 + item.hashCode()
}
