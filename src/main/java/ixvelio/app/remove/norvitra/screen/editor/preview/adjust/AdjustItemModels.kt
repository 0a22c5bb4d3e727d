/*
 * Epoxy model for one adjust-menu cell. The builder setters only store the icon, title, selected
 * flag and click listener. buildView creates an empty vertical layout with an ImageView followed
 * by a TextView. bind then fills those children from the stored values, and equals/hashCode let
 * Epoxy tell whether a cell changed.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * A cell of the passport preview's adjust menu under the name Epoxy's processor gives its model
 * (the app's build runs no annotation processing): an icon over a title, blue when selected. It
 * builds its view in code.
 */
class AdjustItemViewModel_ : EpoxyModel<LinearLayout>() {
    /**
     * 0 means no icon; bind then clears the image instead of keeping a recycled one.
     */
    private var icon = 0
    private var title: CharSequence = ""
    private var selected = false
    private var onClickListener: View.OnClickListener? = null

    fun icon(icon: Int): AdjustItemViewModel_ = also { this.icon = icon }

    fun title(title: CharSequence): AdjustItemViewModel_ = also { this.title = title }

    fun isSelected(selected: Boolean): AdjustItemViewModel_ = also { this.selected = selected }

    fun onClickListener(listener: (View) -> Unit): AdjustItemViewModel_ = also { onClickListener = View.OnClickListener(listener) }

    /**
     * Returning 0 works only because buildView is overridden, so no layout resource is inflated.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(ImageView(context))
        addView(TextView(context).apply { gravity = Gravity.CENTER })
    }

    override fun bind(view: LinearLayout) {
        // Children are read by position, so buildView must keep the ImageView first and the
        // TextView second.
        val image = view.getChildAt(0) as ImageView
        val text = view.getChildAt(1) as TextView
        if (icon != 0) image.setImageResource(icon) else image.setImageDrawable(null)
        text.text = title
        text.setTextColor(if (selected) Color.parseColor("#2962FF") else Color.DKGRAY)
        view.isSelected = selected
        view.setOnClickListener(onClickListener)
    }

    /**
     * Clearing the listener stops a recycled view from keeping this cell's click.
     */
    override fun unbind(view: LinearLayout) {
        view.setOnClickListener(null)
    }

    /**
     * Titles are compared as strings, so styled and plain text with the same characters count as
     * equal. The listener is left out, so a listener-only change is not a change.
     */
    override fun equals(other: Any?): Boolean = other is AdjustItemViewModel_ && super.equals(other) &&
        icon == other.icon && title.toString() == other.title.toString() && selected == other.selected

    /**
     * Hashes the same fields as equals, in the same order, so equal models hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * super.hashCode() + icon) + title.toString().hashCode()) + selected.hashCode()
}

inline fun ModelCollector.adjustItem(modelInitializer: AdjustItemViewModel_.() -> Unit) {
    add(AdjustItemViewModel_().apply(modelInitializer))
}
