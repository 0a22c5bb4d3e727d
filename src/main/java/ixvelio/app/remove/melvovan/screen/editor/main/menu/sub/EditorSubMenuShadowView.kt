/*
 * Builds the shadow editing panel: four preset direction icons, a color list, blur, distance and
 * intensity sliders, a direction slider and the shared control bar. setItem decides the starting
 * state. Presets, reset and switching off go through applyShadow, which binds the widgets and then
 * reports. Slider and color edits go through applyControlsToShadow, which only reports.
 * updateShadow holds the single notification rule: callback fires only when the new shadow differs
 * from appliedShadow and the two are not both none. bindShadow writes widget values, and the
 * Material slider listeners skip changes that do not come from the user.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.android.billingclient.api.b_2
import com.bumptech.glide.d_2
import com.facebook.appevents.h_2
import com.google.android.material.slider.Slider
import app.binding.EditorControlPanelBinding
import app.binding.MiddleSliderBinding
import editor.menu.LayerItem
import shadows.isNone
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

class EditorSubMenuShadowView : ConstraintLayout {

    val binding: MiddleSliderBinding
    /**
     * Created on first access, which happens in the constructor when it is handed to rvColor.
     */
    private val colorController by lazy {
        app.editor.submenu.ColorPickerControllerFactory.secondaryPalette()
    }

    /**
     * setItem must assign this before any edit reaches updateShadow while a callback is set,
     * because reading an unassigned lateinit property throws.
     */
    lateinit var inputItem: LayerItem
    var callback: ((LayerItem, LayerShadow) -> Unit)? = null
    /**
     * Template for shadows built from the controls. Its color is the fallback when no palette
     * color is selected, and its id and other fields not set from the controls carry over.
     */
    private var baseShadow = LayerShadow.BelowRight
    /**
     * Last shadow applied or reported, compared in updateShadow to suppress duplicate callbacks.
     */
    private var appliedShadow = LayerShadow.None

    private fun missingViewException(id: Int) = NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    /**
     * Text items get distance 10 on the below-right preset. applyShadow then both binds and
     * reports inputItem.shadow, which is the same shadow just placed into the copy.
     */
    private fun setDefaultItemIfInputNone(item: LayerItem) {
        val shadow = if (item is EditorMenuTextItem) {
            LayerShadow.BelowRight.copy(
                    distance = 10f
            )
        } else {
            LayerShadow.BelowRight
        }
        // copy of the item with only the shadow replaced
        inputItem = d_2.O(item, null, null, shadow, null, null, 251)
        applyShadow(inputItem.shadow)
    }

    /**
     * Takes over the item's shadow as already applied, so binding it produces no callback.
     */
    private fun setItemNormal(item: LayerItem) {
        inputItem = item
        appliedShadow = item.shadow
        bindShadow(item.shadow)
    }

    /**
     * Each required view is looked up by ID, and a missing one fails at once with an exception
     * that names the resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_shadow, this)
        val imageOne: ImageView = findViewById(R.id.ic_shadow_below) ?: throw missingViewException(R.id.ic_shadow_below)
        val imageTwo: ImageView = findViewById(R.id.ic_shadow_below_left) ?: throw missingViewException(R.id.ic_shadow_below_left)
        val imageThree: ImageView = findViewById(R.id.ic_shadow_below_right) ?: throw missingViewException(R.id.ic_shadow_below_right)
        val imageFour: ImageView = findViewById(R.id.ic_shadow_right) ?: throw missingViewException(R.id.ic_shadow_right)
        val rvColor: EpoxyRecyclerView = findViewById(R.id.rv_color) ?: throw missingViewException(R.id.rv_color)
        val scroller: NestedScrollView = findViewById(R.id.scroller) ?: throw missingViewException(R.id.scroller)
        val sliderOne: Slider = findViewById(R.id.slider_blur) ?: throw missingViewException(R.id.slider_blur)
        val middleSlider: MiddleSlider = findViewById(R.id.slider_direction) ?: throw missingViewException(R.id.slider_direction)
        val sliderTwo: Slider = findViewById(R.id.slider_distance) ?: throw missingViewException(R.id.slider_distance)
        val sliderThree: Slider = findViewById(R.id.slider_intensity) ?: throw missingViewException(R.id.slider_intensity)


        val controlsView: View = findViewById(R.id.view_top) ?: throw missingViewException(R.id.view_top)
        val controlsBinding = EditorControlPanelBinding.bind(controlsView)
        binding = MiddleSliderBinding(
                this,
                imageOne,
                imageTwo,
                imageThree,
                imageFour,
                rvColor,
                scroller,
                sliderOne,
                middleSlider,
                sliderTwo,
                sliderThree,
                controlsBinding
        )
        baseShadow = LayerShadow.BelowRight
        appliedShadow = LayerShadow.None
        (controlsBinding.title as TextView).text = context.getString(R.string.edit_layer_add_shadow_title)
        rvColor.setItemSpacingDp(8)
        rvColor.setController(colorController)
        with(colorController) {
            setCallbacks {
                applyControlsToShadow()
            }
        }
        // Each preset icon applies its fixed shadow as a whole, replacing any slider or color
        // edits. bindShadow then marks the icon that matches.
        h_2.setDebouncedClickListener(imageOne) {
            applyShadow(LayerShadow.Below)
        }
        h_2.setDebouncedClickListener(imageFour) {
            applyShadow(LayerShadow.Right)
        }
        h_2.setDebouncedClickListener(imageThree) {
            applyShadow(LayerShadow.BelowRight)
        }
        h_2.setDebouncedClickListener(imageTwo) {
            applyShadow(LayerShadow.BelowLeft)
        }
        // Reset clears the widgets and reports none. It is silent if no shadow was applied.
        h_2.setDebouncedClickListener(controlsBinding.resetButton) {
            applyShadow(LayerShadow.None)
        }
        // For these Material sliders the third argument is true only for user changes, so values
        // written by bindShadow are ignored.
        sliderThree.addOnChangeListener { _, s, b ->
            if (b) applyControlsToShadow()
        }
        sliderOne.addOnChangeListener { _, s, b ->
            if (b) applyControlsToShadow()
        }
        sliderTwo.addOnChangeListener { _, s, b ->
            if (b) applyControlsToShadow()
        }
        // The direction slider keeps its own listener list, and the same flag test gates it.
        middleSlider.listeners.add { _, s, b ->
            if (b) applyControlsToShadow()
        }
        // The switch is read after the click has toggled it. When on, a shadow is built from the
        // controls. When off, the none shadow is bound and reported.
        h_2.setDebouncedClickListener(controlsBinding.colorSwitch) {
            val checked = binding.controlsBinding.colorSwitch.isChecked
            if (checked) {
                applyControlsToShadow()
            } else {
                applyShadow(LayerShadow.None)
            }
        }
    }

    /**
     * Binding first means the widgets show the shadow even when updateShadow decides not to
     * notify.
     */
    fun applyShadow(shadow: LayerShadow) {
        bindShadow(shadow)
        updateShadow(shadow)
    }

    /**
     * Any control edit forces the switch on. Intensity and blur are truncated to Int, while
     * distance and direction keep the slider floats. For example, a blur of 12.6 becomes 12, but a
     * distance of 12.6 stays 12.6. Color.parseColor throws IllegalArgumentException if the
     * selection cannot be parsed.
     */
    fun applyControlsToShadow() {
        binding.controlsBinding.colorSwitch.isChecked = true
        val intensity = binding.sliderThree.value.toInt()
        val blur = binding.sliderOne.value.toInt()
        val color = colorController.selectedItem?.let { Color.parseColor(it) } ?: baseShadow.color
        val shadow = baseShadow.copy(
                intensity = intensity,
                blur = blur,
                color = color,
                distance = binding.sliderTwo.value,
                direction = binding.middleSlider.value
        )
        updateShadow(shadow)
    }

    /**
     * When no shadow is applied yet, builds one from the current controls instead of running
     * action. Otherwise action runs and the controls are not read.
     */
    fun applyOrRun(action: () -> Unit) {
        if (appliedShadow.isNone()) {
            applyControlsToShadow()
        } else {
            action.invoke()
        }
    }

    /**
     * Silent when both shadows are none or the new one equals the old, and appliedShadow is
     * updated either way. For example, none then BelowRight gives a callback, and BelowRight again
     * gives none.
     */
    fun updateShadow(shadow: LayerShadow) {
        val isUpdate = (appliedShadow.isNone() && shadow.isNone()).not()
        val isDiff = isUpdate && shadow != appliedShadow
        appliedShadow = shadow
        if (isDiff) {
            callback?.invoke(inputItem, shadow)
        }
    }

    /**
     * An icon is marked when the shadow's id equals its preset's id, so a none shadow leaves the
     * switch off and marks only icons whose preset id it shares.
     */
    fun bindShadow(shadow: LayerShadow) {
        binding.controlsBinding.colorSwitch.isChecked = shadow.isNone().not()
        binding.imageOne.isSelected = shadow.id == LayerShadow.Below.id
        binding.imageFour.isSelected = shadow.id == LayerShadow.Right.id
        binding.imageThree.isSelected = shadow.id == LayerShadow.BelowRight.id
        binding.imageTwo.isSelected = shadow.id == LayerShadow.BelowLeft.id
        // clamped into the slider ranges
        binding.sliderOne.value = shadow.blur.toFloat().coerceIn(0f, 100f)
        binding.sliderThree.value = shadow.intensity.toFloat().coerceIn(0f, 100f)
        // Distance and direction are cut to whole numbers before clamping. For example, direction
        // -120.7 becomes -120, which is then clamped to -100.
        binding.sliderTwo.value = shadow.distance.toInt().toFloat().coerceIn(0f, 100f)
        binding.middleSlider.value = shadow.direction.toInt().toFloat().coerceIn(-100f, 100f)
        // A none shadow leaves the color selection as it was.
        if (!shadow.isNone()) {
            colorController.selectedItem = b_2.q0(shadow.color)
        }
    }

    fun setDoneClickListener(listener: (View) -> Unit) {
        h_2.setDebouncedClickListener(binding.controlsBinding.doneButton) { listener(this) }
    }

    /**
     * Entry point for each item shown in the panel. Calling it before any edit ensures inputItem
     * is initialised.
     */
    fun setItem(menuItem: LayerItem) {
        if (menuItem.shadow.isNone().not()) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }
}
