package views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/**
 * The app's round colour swatch under the name Epoxy's processor gives its model (the app's build
 * runs no annotation processing): [color] is a colour string ("#RRGGBB"), [size] the swatch's side
 * in dp; a selected swatch gets a ring. It builds its view in code.
 */
class SnapeditColorItemViewModel_ : EpoxyModel<View>() {
    private var color: String = "#FFFFFF"
    private var selected: Boolean = false
    private var sizeDp: Float = 40f
    private var clickListener: View.OnClickListener? = null

    fun color(color: String): SnapeditColorItemViewModel_ = also { this.color = color }

    fun selected(selected: Boolean): SnapeditColorItemViewModel_ = also { this.selected = selected }

    fun size(sizeDp: Float): SnapeditColorItemViewModel_ = also { this.sizeDp = sizeDp }

    fun clickListener(listener: (SnapeditColorItemViewModel_, View, View, Int) -> Unit): SnapeditColorItemViewModel_ =
        also { clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<SnapeditColorItemViewModel_, View>(listener)) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View) {
        val side = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, view.resources.displayMetrics).toInt()
        view.layoutParams = ViewGroup.MarginLayoutParams(side, side)
        val fill = runCatching { Color.parseColor(color) }.getOrDefault(Color.WHITE)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(fill)
            if (selected) setStroke(side / 12 + 1, Color.parseColor("#2962FF")) else setStroke(1, Color.LTGRAY)
        }
        view.isSelected = selected
        view.contentDescription = color
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is SnapeditColorItemViewModel_ && super.equals(other) &&
        color == other.color && selected == other.selected && sizeDp == other.sizeDp && (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = 31 * (31 * (31 * super.hashCode() + color.hashCode()) + selected.hashCode()) + sizeDp.hashCode()
}

inline fun ModelCollector.snapeditColorItem(modelInitializer: SnapeditColorItemViewModel_.() -> Unit) {
    add(SnapeditColorItemViewModel_().apply(modelInitializer))
}
