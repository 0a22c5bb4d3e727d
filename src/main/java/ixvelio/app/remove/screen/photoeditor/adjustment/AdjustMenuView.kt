/*
 * A compound view that pairs an Epoxy list of adjust items with a slider bound to the selected
 * item. Every selection path (row click, setAdjusts, resetAdjusts, restoreState) goes through
 * setItemSelected, which updates the controller and rebinds the slider. User drags write the value
 * into the selected item and report onAdjust, while slider touches report onAdjusted. The slider
 * listeners expect selectedItem to be set, which setAdjusts does when given a non-empty list.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.databinding.ViewEditorAdjustMenuBinding
import ixvelio.app.remove.R

class AdjustMenuView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewEditorAdjustMenuBinding

    @JvmField val controller = AdjustMenuEpoxyController(context)

    @JvmField var adjustListener: AdjustListener? = null

    val adjust: List<AdjustItem>
        get() = controller.items

    /**
     * The snapshot holds the selected id, or an empty string when nothing is selected, plus an
     * id-to-value map built by associate; if two items share an id, the later one's value wins.
     */
    val adjustState: AdjustState
        get() = AdjustState(
            controller.selectedItem?.id.orEmpty(),
            controller.items.associate { it.id to it.value }
        )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_adjust_menu, this)
        binding = ViewEditorAdjustMenuBinding.bind(this)

        // The controller has already stored the clicked item; this reassigns the same item and
        // rebinds the slider to its range and value.
        controller.callbacks = {
            setItemSelected(it)
        }

        binding.itemList.setController(controller)
        binding.itemList.setItemSpacingDp(8)

        binding.slider.touchListeners.add {
            val adjustFilter = controller.selectedItem!!
            adjustListener?.onAdjusted(adjustFilter)
        }
        // Only user-made changes are written into the selected item and forwarded through
        // onAdjust; other changes leave item values untouched.
        binding.slider.changeListeners.add { _, value, user ->
            if (user) {
                val filter = controller.selectedItem!!
                filter.updateValue(value)
                adjustListener?.onAdjust(filter, value)
            }
        }
    }

    fun bindSlider(filter: AdjustItem) {
        binding.slider.apply {
            // Lower bound is reset before the value is assigned.
            valueFrom = -100f
            value = filter.value
            defaultValue = filter.defaultValue
            valueFrom = filter.minValue
            valueTo = filter.maxValue
        }
    }

    /**
     * With an empty list, the controller keeps whatever item was selected before, because nothing
     * here clears selectedItem.
     */
    fun setAdjusts(items: List<AdjustItem>){
        controller.items = items
        items.firstOrNull()?.let { setItemSelected(it)  }
    }

    private fun setItemSelected(adjustFilter: AdjustItem) {
        controller.selectedItem = adjustFilter
        bindSlider(adjustFilter)
    }

    /**
     * Each value returns to its default, and then the first item is selected so the slider shows
     * that default; the listener is not notified here.
     */
    fun resetAdjusts() {
        controller.items.forEach {
            it.updateValue(it.defaultValue)
        }
        controller.items.firstOrNull()?.let(::setItemSelected)
    }

    /**
     * With null, every item is reset; otherwise stored values are applied only to entries that
     * resolve to an item and the rest are skipped. An unresolved selected id leaves the current
     * selection in place.
     */
    fun restoreState(adjustState: AdjustState? = null) {
        if (adjustState == null) {
            resetAdjusts()
        } else {
            adjustState.adjustValues.forEach { (key, value) ->
                // Finds the item with the given id.
                val filter = com.bumptech.glide.d_2.W(key, adjust) ?: return@forEach
                filter.updateValue(value)
            }
            com.bumptech.glide.d_2.W(adjustState.selectedAdjustId, adjust)?.run {
                setItemSelected(this)
            }
        }
        // Both branches reach this call, which passes only the items that are AdjustmentFilter
        // instances.
        adjustListener?.applyAdjustFilters(adjust.filterIsInstance<AdjustmentFilter>())
    }

    fun setAdjustListener(listener: AdjustListener?) {
        adjustListener = listener
    }
}
