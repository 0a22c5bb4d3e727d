/*
 * Epoxy model for the picker entry, holding only an icon size and a click listener and applying
 * them to a ColorPickItemView. It follows the same lifecycle as the swatch model: setters call
 * onMutation before writing, a full bind or a diffing bind copies the values, and handlePostBind
 * then squares the view and attaches the listener. No field is required, so addTo performs no
 * extra check.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import app.fragment.dpToPx

/**
 * Epoxy model for the [ColorPickItemView] entry that opens the color picker.
 */
class ColorPickerItemViewModel : EpoxyModel<ColorPickItemView>(), GeneratedModel<ColorPickItemView> {
  /**
   * Zero until the controller sets it; the controller passes its own iconSizeDp, which defaults to
   * 32f.
   */
  var iconSizeDp: Float = 0f

  var clickListener: WrappedEpoxyModelClickListener<ColorPickerItemViewModel, ColorPickItemView>? = null

  override fun bind(view: ColorPickItemView) {
    super.bind(view)
    view.clickListener = clickListener
    view.iconSizeDp = iconSizeDp
  }

  /**
   * A previous model of another type cannot be diffed, so every field is written again.
   */
  override fun bind(view: ColorPickItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is ColorPickerItemViewModel) {
      bind(view)
      return
    }
    // Only presence is compared, so a replacement listener instance is not written here;
    // handlePostBind sets it on every bind.
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
      view.clickListener = clickListener
    }

    if (previouslyBoundModel.iconSizeDp.compareTo(iconSizeDp) != 0) {
      view.iconSizeDp = iconSizeDp
    }
  }

  override fun handlePostBind(view: ColorPickItemView, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    view.apply {
      // Inside view.apply these names resolve to the view's iconSizeDp and clickListener, which
      // the bind has just set, and both sides get the same converted size.
      val layoutParams = layoutParams.also { param ->
        param.width = dpToPx(iconSizeDp)
        param.height = dpToPx(iconSizeDp)
      }
      this.layoutParams = layoutParams
      setOnClickListener(clickListener)
    }
  }

  /**
   * The view comes from buildView, so asking for a layout resource always throws.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun getViewType(): Int = 0

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: ColorPickItemView,
    position: Int
  ) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      position
    )
  }

  override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val view = ColorPickItemView(context, null)
    // -2 is WRAP_CONTENT, which handlePostBind later replaces with the fixed size.
    view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
    return view
  }

  override fun unbind(view: ColorPickItemView) {
    super.unbind(view)
    view.clickListener = null
  }

  /**
   * Fills every span, giving the picker its own full row in a grid.
   */
  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  override fun id(id: Long): ColorPickerItemViewModel {
    super.id(id)
    return this
  }

  fun iconSizeDp(iconSizeDp: Float): ColorPickerItemViewModel {
    onMutation()
    this.iconSizeDp = iconSizeDp
    return this
  }

  fun clickListener(clickListener: WrappedEpoxyModelClickListener<ColorPickerItemViewModel, ColorPickItemView>?): ColorPickerItemViewModel {
    onMutation()
    this.clickListener = clickListener
    return this
  }

  /**
   * Unlike the swatch model, there is no required value to check after adding.
   */
  override fun addTo(epoxyController: EpoxyController) {
    super.addTo(epoxyController)
    addWithDebugValidation(epoxyController)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true}

    if (other !is ColorPickerItemViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }

    // compareTo keeps NaN equal to NaN and separates 0f from -0f.
    if (other.iconSizeDp.compareTo(iconSizeDp) != 0) {
      return false
    }

    // Listener identity is ignored so rebuilt listeners do not make the models differ.
    if ((clickListener == null) != (other.clickListener == null)) {
      return false
    }

    return true
  }

  /**
   * With a size of 0f and a listener set, the result is base hash × 28629151 × 31 + 1.
   */
  override fun hashCode(): Int{
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result = (result + (if (iconSizeDp != 0f) iconSizeDp.toBits() else 0)) * 31
        result = result + (if (clickListener != null) 1 else 0)
        return result
    }

  override fun toString(): String = "IxveLioColorPickerItemViewModel_{" +
    "iconSizeDp_Float=" + iconSizeDp +
    ", clickListener_OnClickListener=" + clickListener +
    "}" +
    super.toString()
}
