package ixvelio.app.remove.screen.photoeditor

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyModel

/**
 * Base of the photo editor's Epoxy models, written under the names Epoxy's processor gives them
 * (the build runs no annotation processing): each builds its view in code, and the builder calls
 * return the model.
 */
abstract class EditorModel<M : EditorModel<M, V>, V : View> : EpoxyModel<V>() {
    @Suppress("UNCHECKED_CAST")
    protected val self: M
        get() = this as M

    override fun getDefaultLayout(): Int = 0

    protected abstract fun createView(parent: ViewGroup): V

    override fun buildView(parent: ViewGroup): View = createView(parent)

    override fun id(id: Long): M = self.also { super.id(id) }

    override fun id(key: CharSequence?): M = self.also { super.id(key) }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): M = self.also { super.id(key, *otherKeys) }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): M = self.also { super.spanSizeOverride(spanSizeCallback) }
}

/**
 * A menu entry of the adjust and crop menus: an icon over a title; the selected entry is drawn in
 * full, the others dimmed.
 */
class EditorIconTitleView(parent: ViewGroup) : LinearLayout(parent.context) {
    val icon: ImageView = AppCompatImageView(context)
    val title: TextView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val pad = dp(8)
        setPadding(pad, pad, pad, pad)
        addView(icon, LayoutParams(dp(32), dp(32)))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        title.setTextColor(0xFFFFFFFF.toInt()) // the editor is dark
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun show(iconRes: Int, text: CharSequence?, selected: Boolean, onClick: View.OnClickListener?) {
        if (iconRes > 0) icon.setImageResource(iconRes) else icon.setImageDrawable(null)
        title.text = text
        isSelected = selected
        alpha = if (selected) 1f else 0.6f
        setOnClickListener(onClick)
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}

/** The model of an icon-and-title menu entry (see [EditorIconTitleView]). */
abstract class IconTitleModel<M : IconTitleModel<M>> : EditorModel<M, EditorIconTitleView>() {
    private var icon: Int = 0
    private var title: String? = null
    private var itemSelected: Boolean = false
    private var clickListener: View.OnClickListener? = null

    fun icon(icon: Int): M = self.also { onMutation(); this.icon = icon }

    fun title(title: String?): M = self.also { onMutation(); this.title = title }

    fun itemSelected(itemSelected: Boolean): M = self.also { onMutation(); this.itemSelected = itemSelected }

    fun clickListener(clickListener: View.OnClickListener?): M = self.also { onMutation(); this.clickListener = clickListener }

    override fun createView(parent: ViewGroup): EditorIconTitleView = EditorIconTitleView(parent)

    override fun bind(view: EditorIconTitleView) {
        view.show(icon, title, itemSelected, clickListener)
    }

    override fun unbind(view: EditorIconTitleView) {
        view.setOnClickListener(null)
    }

    // Listeners count only by presence, so a new lambda on each build does not force a rebind.
    override fun equals(other: Any?): Boolean = other is IconTitleModel<*> && other.javaClass == javaClass &&
        super.equals(other) && icon == other.icon && title == other.title && itemSelected == other.itemSelected &&
        (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = ((super.hashCode() * 31 + icon) * 31 + title.hashCode()) * 31 + itemSelected.hashCode()
}
