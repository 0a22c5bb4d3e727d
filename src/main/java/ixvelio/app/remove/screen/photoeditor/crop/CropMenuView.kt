/*
 * A horizontal-style Epoxy list that owns its own CropMenuEpoxyController and forwards each public
 * call to one controller property. Every such assignment schedules a model rebuild, so callers
 * change the options, the selection or the listener without touching models directly.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class CropMenuView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The controller is declared lazy, but init reads it right away, so it exists as soon as the
     * view is constructed.
     */
    private val cropEpoxyController by lazy {
        CropMenuEpoxyController(context)
    }

    init {
        setItemSpacingDp(8)
        setController(cropEpoxyController)
    }

    /**
     * NONE is the controller's initial value and serves as the no-selection marker.
     */
    fun clearSelectedRatio() {
        cropEpoxyController.selectedRatio = CropRatio.NONE
    }

    fun setCropListener(listener: CropListener) {
        // A bound reference to onCropOptionClicked; each call replaces the previous listener.
        cropEpoxyController.listener = listener::onCropOptionClicked
    }

    fun setCropOptions(items: List<CropItem>) {
        cropEpoxyController.ratios = items
    }

    fun setSelectedCrop(item: CropItem) {
        cropEpoxyController.selectedRatio = item
    }

    /** Clears the chosen entry, as a fresh menu. */
    fun reset() {
        clearSelectedRatio()
    }
}
