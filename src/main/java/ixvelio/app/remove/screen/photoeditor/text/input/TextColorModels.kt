/*
 * Epoxy models for the colour row of the text input dialog: a tile that opens the color picker and
 * a swatch for each colour. Each setter calls onMutation(), stores its value and returns the model
 * so that calls can chain. bind copies the stored values onto the view and then calls updateUi()
 * so that the view redraws from them.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.screen.photoeditor.EditorModel

/** The tile that opens the color picker. */
class TextAddColorItemViewModel_ : EditorModel<TextAddColorItemViewModel_, TextAddColorItemView>() {
    private var clickListener: View.OnClickListener? = null

    /**
     * This takes a plain View.OnClickListener, unlike the swatch, so the handler is not told which
     * model was tapped.
     */
    fun clickListener(listener: View.OnClickListener?): TextAddColorItemViewModel_ = also { onMutation(); clickListener = listener }

    override fun createView(parent: ViewGroup): TextAddColorItemView = TextAddColorItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextAddColorItemView) {
        view.clickListener = clickListener
        view.updateUi()
    }

    /**
     * Clearing the listener on unbind stops a recycled tile from calling the handler of the model
     * it showed last.
     */
    override fun unbind(view: TextAddColorItemView) {
        view.clickListener = null
        view.updateUi()
    }
}

/** A color swatch of the text input dialog; [color] is a "#RRGGBB" string. */
class TextColorItemViewModel_ : EditorModel<TextColorItemViewModel_, TextColorItemView>() {
    private var color: String = ""
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    fun color(color: String): TextColorItemViewModel_ = also { onMutation(); this.color = color }

    fun itemSelected(itemSelected: Boolean): TextColorItemViewModel_ = also { onMutation(); this.itemSelected = itemSelected }

    /**
     * Epoxy's model listener is wrapped into a View.OnClickListener here. On a tap, the handler
     * gets this model, its view and the adapter position.
     */
    fun clickListener(listener: OnModelClickListener<TextColorItemViewModel_, TextColorItemView>?): TextColorItemViewModel_ =
        also { onMutation(); clickListener = listener?.let { WrappedEpoxyModelClickListener(it) } }

    override fun createView(parent: ViewGroup): TextColorItemView = TextColorItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextColorItemView) {
        view.color = color
        view.isItemSelected = itemSelected
        view.clickListener = clickListener
        view.updateUi()
    }

    override fun unbind(view: TextColorItemView) {
        view.setOnClickListener(null)
    }

    /**
     * Listeners count only as set or not set. A listener object made anew on each build therefore
     * does not on its own make two swatches unequal, and hashCode leaves the listener out as well.
     */
    override fun equals(other: Any?): Boolean = other is TextColorItemViewModel_ && super.equals(other) &&
        color == other.color && itemSelected == other.itemSelected && (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = (super.hashCode() * 31 + color.hashCode()) * 31 + itemSelected.hashCode()
}
