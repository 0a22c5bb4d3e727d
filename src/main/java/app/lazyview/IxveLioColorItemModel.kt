/*
 * Epoxy model that builds a ColorCardView in code and copies its color, click listener, selection
 * flag and icon size into it on bind. When it rebinds from another model of this type, it pushes
 * only the values that differ. handlePostBind then draws from the view's own fields: it sizes the
 * view, fills the swatch, shows or hides the selection backgrounds and attaches the listener.
 * equals and hashCode follow the same rules as the diffing bind, so a change to the click listener
 * alone leaves the model equal.
 */
package app.lazyview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.fragment.dpToPx
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.n1_2
import ixvelio.app.remove.R
import java.util.BitSet

class IxveLioColorItemModel : EpoxyModel<ColorCardView>(), GeneratedModel<ColorCardView> {

    @JvmField
    var color: String? = null

    /**
     * addTo checks bit 0 of this set to find out whether a color was given.
     */
    @JvmField
    val assignedAttributes = BitSet(4)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var iconSizeDp: Float = 0.0f

    @JvmField
    var clickListener: n1_2? = null

    /**
     * Fails when it is added to a controller before bit 0 of assignedAttributes is set.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    /**
     * Always spans the whole row, whatever the grid's span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    /**
     * This model has no layout resource; buildView creates the view instead.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(view: ColorCardView) {
        with(view) {
            setColor(color)
            setClickListener(clickListener)
            setItemSelected(itemSelected)
            setIconSizeDp(iconSizeDp)
        }
    }

    override fun bind(view: ColorCardView, previouslyBoundModel: EpoxyModel<*>) {
        with (view) {
            if (previouslyBoundModel !is IxveLioColorItemModel) {
                setColor(color)
                setClickListener(clickListener)
                setItemSelected(itemSelected)
                setIconSizeDp(iconSizeDp)
                return
            }
            // Each field below is pushed only when it differs, so an unchanged view skips setter
            // calls.
            val previous: IxveLioColorItemModel = previouslyBoundModel
            if (color != previous.color) {
                setColor(color)
            }
            // слушатель обновляется только при смене наличия, а не ссылки
            if ((clickListener == null) != (previous.clickListener == null)) {
                setClickListener(clickListener)
            }
            if (itemSelected != previous.itemSelected) {
                setItemSelected(itemSelected)
            }
            // The float is compared with compareTo, so 0.0f and -0.0f count as different sizes.
            if (previous.iconSizeDp.compareTo(iconSizeDp) != 0) {
                setIconSizeDp(iconSizeDp)
            }
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: ColorCardView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Runs after bind, so it reads the values that bind stored on the view rather than the model's
     * fields.
     */
    override fun handlePostBind(view: ColorCardView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Width and height both become the icon size converted from dp to px, so the card is
        // square.
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            width = dpToPx(view.iconSizeDp)
            height = dpToPx(view.iconSizeDp)
        }
        val binding = view.binding
        val colorView = binding.colorView
        // нераспознанный цвет считается прозрачным
        val colorInt = try {
            Color.parseColor(view.color)
        } catch (e: Exception) {
            0
        }
        // A color that parses to 0, such as fully transparent black, also gets the transparent
        // circle drawable.
        if (colorInt == 0) {
            colorView.setBackgroundResource(R.drawable.ic_transparent_circle)
        } else {
            colorView.setBackgroundColor(colorInt)
        }
        binding.selectedBg1.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        binding.selectedBg2.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        // The listener goes on the whole card view, not just on the swatch.
        view.setOnClickListener(view.clickListener)
    }

    override fun unbind(view: ColorCardView) {
        // Clears the listener so that a recycled view does not keep the previous item's callback.
        view.setClickListener(null)
    }

    public override fun buildView(parent: ViewGroup): View {
        val v = ColorCardView(parent.context, null)
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return v
    }

    override fun id(id: Long): EpoxyModel<ColorCardView> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IxveLioColorItemModel) {
            return false
        }
        // The base class comparison runs first; after it, the listener counts only by whether it
        // is null, which matches the diffing bind.
        if (!super.equals(other)) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        if (other.iconSizeDp.compareTo(iconSizeDp) != 0) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result = (result + (color?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)
        // A size of 0.0f, or of -0.0f, adds 0 instead of its bit pattern.
        result = result * 31 + (if (iconSizeDp != 0.0f) iconSizeDp.toBits() else 0)
        return result * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "IxveLioColorItemViewModel_{color_String=" + color + ", itemSelected_Boolean=" + itemSelected +
            ", iconSizeDp_Float=" + iconSizeDp + ", clickListener_OnClickListener=" + clickListener + "}" +
            super.toString()
    }
}
