/*
 * Builds an Epoxy list of color swatches, optionally preceded by a single picker entry, and
 * rebuilds it whenever any of its settings changes. Every property uses an observable delegate
 * that calls requestModelBuild on each assignment, so assigning any of them schedules buildModels.
 * Tapping a swatch writes selectedItem, which triggers another build that marks that swatch
 * selected, and then reports the color through callbacks.
 */
package ixvelio.app.remove.melvovan.customview

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import kotlin.properties.Delegates

class ColorEpoxyController : EpoxyController() {

    /** What the list reports: a picked swatch or a tap on the picker entry. */
    interface Callbacks : ColorSelectionListener

    /**
     * Every assignment, even of an equal list, schedules a rebuild; an empty list leaves only the
     * picker entry, if it is enabled.
     */
    var colors: List<String> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: String? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: Callbacks? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    var iconSizeDp: Float by Delegates.observable(32f) { _, _, _ ->
        requestModelBuild()
    }

    var enablePicker: Boolean by Delegates.observable(true) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        // Added before the swatches, so when it is enabled the picker is always the first item.
        if (enablePicker) colorPickerView()
        colorViews()
    }

    private fun colorPickerView() {
        add(ColorPickerItemViewModel().apply {
            id("color_picker_item")
            iconSizeDp(this@ColorEpoxyController.iconSizeDp)
            clickListener(
                WrappedEpoxyModelClickListener(
                    OnModelClickListener<ColorPickerItemViewModel, ColorPickItemView> { _, _, _, _ ->
                        callbacks?.onColorPickerItemClicked()
                    }
                )
            )
        })
    }

    private fun colorViews() {
        if (colors.isEmpty()) return
        for (color in colors) {
            add(ColorItemViewModel().apply {
                // The color string serves as the stable id Epoxy uses to match swatches across
                // rebuilds.
                id(color)
                itemSelected(color == selectedItem)
                color(color)
                iconSizeDp(this@ColorEpoxyController.iconSizeDp)
                clickListener(
                    WrappedEpoxyModelClickListener(
                        OnModelClickListener<ColorItemViewModel, ColorItemView> { _, _, _, _ ->
                            selectedItem = color
                            callbacks?.onColorItemSelected(color)
                        }
                    )
                )
            })
        }
    }

}
