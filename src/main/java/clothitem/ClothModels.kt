package clothitem

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import ixvelio.app.remove.norvitra.data.ClothItem

/*
 * The passport editor's cloth and backdrop cells under the names Epoxy's processor gives their
 * models (the app's build runs no annotation processing): each builds its view in code, shows its
 * item's thumbnail and a ring when selected, and hands taps to its click listener.
 */

/** A square thumbnail cell of [item]; the base of the cloth and backdrop cells. */
abstract class ThumbnailItemModel<M : ThumbnailItemModel<M>> : EpoxyModel<View>() {
    @Suppress("UNCHECKED_CAST")
    private val self: M
        get() = this as M

    private var item: ClothItem? = null
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    fun item(item: ClothItem): M = self.also { this.item = item }

    fun itemSelected(itemSelected: Boolean): M = self.also { this.itemSelected = itemSelected }

    fun clickListener(listener: (View) -> Unit): M = self.also { clickListener = View.OnClickListener(listener) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = AppCompatImageView(parent.context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        val side = dp(this, 64)
        layoutParams = ViewGroup.MarginLayoutParams(side, side)
    }

    override fun bind(view: View) {
        val image = view as ImageView
        image.contentDescription = item?.path
        image.load(item?.thumbnailUrl)
        bindSelection(view, itemSelected, clickListener)
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is ThumbnailItemModel<*> && other.javaClass == javaClass && super.equals(other) &&
        item == other.item && itemSelected == other.itemSelected

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + item.hashCode()) + itemSelected.hashCode()
}

/** A cloth of the passport editor's cloth list. */
class ClothItemViewModel_ : ThumbnailItemModel<ClothItemViewModel_>()

/** The first cell of the cloth list: no cloth. */
class NoneItemViewModel_ : EpoxyModel<View>() {
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    fun itemSelected(itemSelected: Boolean): NoneItemViewModel_ = also { this.itemSelected = itemSelected }

    fun clickListener(listener: (View) -> Unit): NoneItemViewModel_ = also { clickListener = View.OnClickListener(listener) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        text = "None"
        gravity = Gravity.CENTER
        val side = dp(this, 64)
        layoutParams = ViewGroup.MarginLayoutParams(side, side)
    }

    override fun bind(view: View) = bindSelection(view, itemSelected, clickListener)

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is NoneItemViewModel_ && super.equals(other) && itemSelected == other.itemSelected

    override fun hashCode(): Int = 31 * super.hashCode() + itemSelected.hashCode()
}

internal fun dp(view: View, value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), view.resources.displayMetrics).toInt()

/** A selected cell is framed by a blue ring. */
internal fun bindSelection(view: View, selected: Boolean, clickListener: View.OnClickListener?) {
    view.isSelected = selected
    view.foreground = if (selected) GradientDrawable().apply { setStroke(dp(view, 2), Color.parseColor("#2962FF")) } else null
    view.setOnClickListener(clickListener)
}

inline fun ModelCollector.clothItem(modelInitializer: ClothItemViewModel_.() -> Unit) {
    add(ClothItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.noneItem(modelInitializer: NoneItemViewModel_.() -> Unit) {
    add(NoneItemViewModel_().apply(modelInitializer))
}
