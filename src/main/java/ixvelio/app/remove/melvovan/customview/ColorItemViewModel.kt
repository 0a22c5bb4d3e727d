/*
 * Epoxy model that carries one swatch's color, selection state, size and click listener and
 * applies them to a ColorItemView. Each setter calls onMutation before writing, so Epoxy can
 * detect changes made after the model was added, and addTo refuses a model whose color was never
 * set. The full bind copies every field, while the diffing bind writes only the fields that differ
 * from the previously bound model. handlePostBind then sizes the view, paints the swatch and
 * toggles the selection backgrounds. equals and hashCode look only at whether a listener is
 * present, so the fresh listener created on each rebuild does not count as a change.
 */
package ixvelio.app.remove.melvovan.customview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import app.fragment.dpToPx
import androidx.core.graphics.toColorInt
import ixvelio.app.remove.R
import java.util.BitSet

/**
 * Epoxy model for a single [ColorItemView] swatch.
 */
class ColorItemViewModel : EpoxyModel<ColorItemView>(), GeneratedModel<ColorItemView> {
  /**
   * Later parsed with toColorInt, so it must be a string that android color parsing accepts.
   */
  var color: String? = null

  /** Bit 0 records that [color] has been assigned. */
  val setFlags = BitSet(4)

  var itemSelected: Boolean = false

  var iconSizeDp: Float = 0f

  var clickListener: WrappedEpoxyModelClickListener<ColorItemViewModel, ColorItemView>? = null

  override fun bind(view: ColorItemView) {
    super.bind(view)
    view.color = color
    view.clickListener = clickListener
    view.itemSelected = itemSelected
    view.iconSizeDp = iconSizeDp
  }

  /**
   * A previous model of another type gives no basis for comparison, so the full bind is used
   * instead.
   */
  override fun bind(view: ColorItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is ColorItemViewModel) {
      bind(view)
      return
    }
    if (color != previouslyBoundModel.color) {
      view.color = color
    }

    // Only the presence of a listener is compared, as in equals; a new listener instance replacing
    // an old one is not written here, but handlePostBind sets the click listener on every bind.
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
      view.clickListener = clickListener
    }

    if (itemSelected != previouslyBoundModel.itemSelected) {
      view.itemSelected = itemSelected
    }

    // Float.compareTo treats NaN as equal to itself and 0f and -0f as different, which matches the
    // check in equals.
    if (previouslyBoundModel.iconSizeDp.compareTo(iconSizeDp) != 0) {
      view.iconSizeDp = iconSizeDp
    }
  }

  override fun handlePostBind(view: ColorItemView, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    // Inside view.apply, color, iconSizeDp, itemSelected and clickListener resolve to the view's
    // own properties, which the bind has just set, rather than to this model's fields.
    view.apply {
      val layoutParams = layoutParams.also { param ->
        param.width = dpToPx(iconSizeDp)
        param.height = dpToPx(iconSizeDp)
      }
      this.layoutParams = layoutParams

      binding.apply {
        imageView.apply {
          val colorInt = color.toColorInt()
          // Only an int of exactly zero gets the transparent drawable: "#00000000" parses to 0 and
          // takes this branch, while "#00FF0000" is also fully transparent but nonzero, so it gets
          // a flat fill that cannot be seen.
          if (colorInt == Color.TRANSPARENT) {
            setBackgroundResource(R.drawable.ic_transparent_circle)
          } else {
            setBackgroundColor(colorInt)
          }
        }
        // Both selection layers are shown or hidden together, and GONE removes them from layout
        // when the swatch is not selected.
        selectedBg1.visibility = if (itemSelected) View.VISIBLE else View.GONE
        selectedBg2.visibility = if (itemSelected) View.VISIBLE else View.GONE
      }
      setOnClickListener(clickListener)
    }
  }

  /**
   * Views are built in code by buildView, so no layout resource exists.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun getViewType(): Int = 0

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: ColorItemView,
    position: Int
  ) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      position
    )
  }

  override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val view = ColorItemView(context, null)
    // -2 is WRAP_CONTENT; handlePostBind later sets the real width and height.
    view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
    return view
  }

  override fun unbind(view: ColorItemView) {
    super.unbind(view)
    view.clickListener = null
  }

  /**
   * The swatch takes every span, so in a grid each one fills a whole row.
   */
  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  override fun id(id: Long): ColorItemViewModel {
    super.id(id)
    return this
  }

  fun color(color: String?): ColorItemViewModel {
    if (color == null) {
      throw IllegalArgumentException("color cannot be null")
    }
    // Bit 0 is the flag that addTo checks.
    setFlags.set(0)
    onMutation()
    this.color = color
    return this
  }

  fun itemSelected(itemSelected: Boolean): ColorItemViewModel {
    onMutation()
    this.itemSelected = itemSelected
    return this
  }

  fun iconSizeDp(iconSizeDp: Float): ColorItemViewModel {
    onMutation()
    this.iconSizeDp = iconSizeDp
    return this
  }

  fun clickListener(clickListener: WrappedEpoxyModelClickListener<ColorItemViewModel, ColorItemView>?): ColorItemViewModel {
    onMutation()
    this.clickListener = clickListener
    return this
  }

  override fun addTo(epoxyController: EpoxyController) {
    super.addTo(epoxyController)
    addWithDebugValidation(epoxyController)
    // The check runs after the model has already been handed to the controller, so a missing color
    // fails during model building.
    if (!setFlags.get(0)) {
        throw IllegalStateException("A value is required for setColor")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true}

    if (other !is ColorItemViewModel) {
      return false
    }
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

    // Listeners count as equal whenever both are present or both are absent.
    if ((clickListener == null) != (other.clickListener == null)) {
      return false
    }

    return true
  }

  override fun hashCode(): Int{
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result = (result + (color?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)
        // A size of 0f contributes 0; any other size adds its raw float bits.
        result = result * 31 + (if (iconSizeDp != 0f) iconSizeDp.toBits() else 0)
        result = result * 31 + (if (clickListener != null) 1 else 0)
        return result
    }

  /**
   * Lists this model's fields first, then the base model's description.
   */
  override fun toString(): String = "IxveLioColorItemViewModel_{" +
    "color_String=" + color +
    ", itemSelected_Boolean=" + itemSelected +
    ", iconSizeDp_Float=" + iconSizeDp +
    ", clickListener_OnClickListener=" + clickListener +
    "}" +
    super.toString()
}
