/*
 * Builds the outline editing panel: a color list, a blur slider, a size slider and a shared
 * control bar with a title, reset, an on/off switch and a done button. setItem picks the starting
 * state. An item that already has an outline is shown as it is. An item without one gets a default
 * outline that is bound to the widgets and reported straight away. User edits funnel into
 * applyControlsToOutline or updateOutline, which record the outline in appliedOutline and call
 * callback only when the value really changes. bindOutline only writes values into the widgets,
 * and the slider listeners ignore those writes because they act only on user changes.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.android.billingclient.api.b_2
import com.bumptech.glide.d_2
import com.facebook.appevents.h_2
import com.google.android.material.slider.Slider
import app.binding.EditorControlPanelBinding
import app.binding.SliderPanelBinding
import editor.menu.LayerItem
import outlines.isNone
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import kotlin.math.min

class EditorSubMenuOutlineView : ConstraintLayout {

    val binding: SliderPanelBinding

    /**
     * Receives the edited item and its new outline. It is called only from updateOutline, and only
     * when the outline differs from the last applied one.
     */
    var callback: ((LayerItem, LayerOutline) -> Unit)? = null
    /**
     * setItem must assign this before any edit reaches updateOutline while a callback is set,
     * because reading an unassigned lateinit property throws.
     */
    lateinit var inputItem: LayerItem
    /**
     * Template for outlines built from the controls. Its color is the fallback when no palette
     * color is selected, and every field except color, size and blur carries over.
     */
    private var baseOutline = LayerOutline.Default
    /**
     * Last outline applied or reported; updateOutline compares against it to suppress repeat
     * notifications.
     */
    private var appliedOutline = LayerOutline.None
    private val colorController by lazy(app.editor.submenu.ColorPickerControllerFactory.defaultPalette)

    private fun missingViewException(id: Int) = NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    /**
     * Text items get an outline size scaled to their text size. For example, textSize 30 gives
     * 30/3 = 10, which min caps at 8, while textSize 12 gives 4. The outline is bound first, then
     * passed to updateOutline, which notifies unless it equals the outline already applied.
     */
    private fun setDefaultItemIfInputNone(item: LayerItem) {
        val outline = if (item is EditorMenuTextItem) LayerOutline.Default.copy(
                size = min(8, item.textItem.textSize.toInt() / 3)
        ) else LayerOutline.Default
        // copy of the item with only the outline replaced
        inputItem = d_2.O(item, null, null, null, outline, null, 247)
        bindOutline(outline)
        updateOutline(outline)
    }

    /**
     * Adopts the item's existing outline as the applied one before binding, so simply opening the
     * panel fires no callback.
     */
    private fun setItemNormal(item: LayerItem) {
        inputItem = item
        appliedOutline = item.outline
        bindOutline(appliedOutline)
    }

    /**
     * Each required view is looked up by ID, and a missing one fails at once with an exception
     * that names the resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_outline, this)
        val rvColor: EpoxyRecyclerView = findViewById(R.id.rv_color) ?: throw missingViewException(R.id.rv_color)
        val scroller: NestedScrollView = findViewById(R.id.scroller) ?: throw missingViewException(R.id.scroller)
        val sliderOne: Slider = findViewById(R.id.slider_blur) ?: throw missingViewException(R.id.slider_blur)
        val sliderTwo: Slider = findViewById(R.id.slider_size) ?: throw missingViewException(R.id.slider_size)
        val controlsView: View = findViewById(R.id.view_top) ?: throw missingViewException(R.id.view_top)
        val controlsBinding = EditorControlPanelBinding.bind(controlsView)
        binding = SliderPanelBinding(this, rvColor, scroller, sliderOne, sliderTwo, controlsBinding)
        baseOutline = LayerOutline.Default
        appliedOutline = LayerOutline.None
        (controlsBinding.title as TextView).text = context.getString(R.string.edit_layer_add_outline_title)
        rvColor.setItemSpacingDp(8)
        rvColor.setController(colorController)
        with(colorController) {
            // Picking a color counts as an edit, so all controls are read again.
            setCallbacks {
                applyControlsToOutline()
            }
        }

        // Reset both clears the widgets and reports the none outline. updateOutline stays silent
        // if nothing was applied.
        h_2.setDebouncedClickListener(controlsBinding.resetButton) {
            bindOutline(LayerOutline.None)
            updateOutline(LayerOutline.None)
        }

        // The third listener argument is true only for user changes, so values written by
        // bindOutline do not loop back into a callback.
        sliderTwo.addOnChangeListener { _, s, b ->
            if (b) applyControlsToOutline()
        }
        sliderOne.addOnChangeListener { _, s, b ->
            if (b) applyControlsToOutline()
        }

        // The switch is read after the click has toggled it. When on, the outline is rebuilt from
        // the controls. When off, the none outline is reported and the sliders keep their values.
        h_2.setDebouncedClickListener(controlsBinding.colorSwitch) {
            val checked = binding.controlsBinding.colorSwitch.isChecked
            if (checked) {
                applyControlsToOutline()
            } else {
                updateOutline(LayerOutline.None)
            }
        }

    }

    /**
     * Any control edit forces the switch on. Slider floats are truncated, so 7.9 becomes size 7.
     * Color.parseColor throws IllegalArgumentException if the selected string cannot be parsed.
     */
    fun applyControlsToOutline() {
        binding.controlsBinding.colorSwitch.isChecked = true
        val color = colorController.selectedItem?.let { Color.parseColor(it) } ?: baseOutline.color
        val snap = binding.sliderTwo.value.toInt()
        val intensity = binding.sliderOne.value.toInt()
        val shadow = baseOutline.copy(
                color = color,
                size = snap,
                blur = intensity
        )
        updateOutline(shadow)
    }

    /**
     * Stays silent when both the old and new outlines are none, or when the new one equals the
     * old; appliedOutline is updated in every case. For example, applied none then size 5 gives a
     * callback, and size 5 again gives none.
     */
    fun updateOutline(shadow: LayerOutline) {
        val isUpdate = (appliedOutline.isNone() && shadow.isNone()).not()
        val isDiff = isUpdate && shadow != appliedOutline
        appliedOutline = shadow
        if (isDiff) {
            callback?.invoke(inputItem, shadow)
        }
    }

    /**
     * The switch mirrors whether the outline is none. For a none outline the color selection is
     * left unchanged, so the previous color stays chosen.
     */
    fun bindOutline(outline: LayerOutline) {
        binding.controlsBinding.colorSwitch.isChecked = outline.isNone().not()
        // clamped into the slider range
        binding.sliderOne.value = outline.blur.toFloat().coerceIn(0f, 100f)
        binding.sliderTwo.value = outline.size.toFloat().coerceIn(0f, 100f)
        if (!outline.isNone()) colorController.selectedItem = b_2.q0(outline.color)
    }

    fun setDoneClickListener(listener: (View) -> Unit) {
        h_2.setDebouncedClickListener(binding.controlsBinding.doneButton) { listener(this) }
    }

    /**
     * Entry point for each item shown in the panel. Calling it before any edit ensures inputItem
     * is initialised.
     */
    fun setItem(menuItem: LayerItem) {
        if (menuItem.outline.isNone().not()) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }
}
