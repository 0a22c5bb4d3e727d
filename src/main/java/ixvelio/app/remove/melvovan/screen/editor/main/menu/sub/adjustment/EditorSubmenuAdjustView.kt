/*
 * Hosts the adjust submenu: an item list, a slider for the selected item, and a top bar with
 * reset, on/off and done controls. setItem must run first, since it binds the layer item, resets
 * every item to its default, applies stored adjusts and selects the first item. Dragging the
 * slider changes the selected item and sends a preview of all values, and releasing it commits
 * them. Turning the switch off snapshots the values and commits an empty list, and turning it on
 * restores them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.appevents.h_2
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.EditorSubmenuAdjustBinding
import editor.menu.LayerItem as EditorMenuItem
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider as FilterItem

/**
 * Editor menu for adjust layer tools
 */
class EditorSubmenuAdjustView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {
    @JvmField internal val binding: EditorSubmenuAdjustBinding
    /**
     * setItem sets this value, and applyAdjusts, slider drags and the switch all read it, so they
     * throw if setItem has not run.
     */
    internal lateinit var originMenuItem: EditorMenuItem
    private val controller: AdjustMenuEpoxyController
    private var adjustListener: AdjustListener? = null
    /**
     * Holds the values captured when the switch turns off, which are written back when it turns
     * on.
     */
    private var savedAdjusts: List<LayerAdjust> = emptyList()

    init {
        binding = EditorSubmenuAdjustBinding.inflate(LayoutInflater.from(context), this)
        val menu = binding.menu
        val slider = binding.slider
        val viewTop = binding.viewTop

        (viewTop.title as TextView).text = context.getString(R.string.editor_tool_adjust)
        controller = AdjustMenuEpoxyController(context)
        controller.callbacks = AdjustViewCallback(this, 0)
        menu.setController(controller)
        menu.setItemSpacingDp(8)

        slider.addOnChangeListener { changedSlider, value, fromUser ->
            onSliderChanged(this, changedSlider as SnapSlider, value, fromUser)
        }
        slider.addOnSliderTouchListener(object : SnapSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: SnapSlider) {
            }

            override fun onStopTrackingTouch(slider: SnapSlider) {
                // Commits once per gesture, while the drag itself only previews.
                applyAdjusts()
            }
        })

        h_2.setDebouncedClickListener(viewTop.btnReset, AdjustViewCallback(this, 2))
        h_2.setDebouncedClickListener(viewTop.switchOnOff, AdjustViewCallback(this, 1))
    }

    private fun getCurrentAdjustState(): List<LayerAdjust> {
        // Returns one entry per controller item in list order, pairing its label with its current
        // value.
        return controller.items.map { LayerAdjust(it.label, it.value) }
    }

    private fun setAdjusts(adjusts: List<LayerAdjust>?) {
        val items = controller.items
        // A null list changes nothing, ids with no matching label are skipped, and when an id
        // repeats, the last value wins.
        adjusts?.forEach { adjust ->
            val item = items.firstOrNull { it.label == adjust.id }
            item?.setValue(adjust.value)
        }
    }

    private fun setItemSelected(item: FilterItem) {
        controller.selectedItem = item
        updateSlider(item)
    }

    fun applyAdjusts() {
        adjustListener?.updateAdjusts(originMenuItem, getCurrentAdjustState())
    }

    fun updateSlider(item: FilterItem) {
        with(binding.slider) {
            valueFrom = -100f
            // The value is truncated toward zero before clamping, so 37.8 becomes 37, and with a
            // range of -100 to 100, -150 becomes -100.
            value = item.value.toInt().toFloat().coerceIn(
                item.minValue,
                item.maxValue
            )
            offset = item.offset
            valueFrom = item.minValue
            valueTo = item.maxValue
        }
    }

    fun setAdjustListener(adjustListener: AdjustListener?) {
        this.adjustListener = adjustListener
    }

    fun setDoneClickListener(callback: (EditorSubmenuAdjustView) -> Unit) {
        h_2.setDebouncedClickListener(binding.viewTop.btnDone) { callback(this) }
    }

    fun setItem(menuItem: EditorMenuItem) {
        originMenuItem = menuItem
        (binding.viewTop.switchOnOff as SwitchMaterial).isChecked = true
        controller.items.forEach {
            it.setValue(it.defaultValue)
        }
        setItemSelected(controller.items.first())
        // An empty stored list counts as none, which leaves the defaults in place.
        setAdjusts(menuItem.adjusts?.takeIf { it.isNotEmpty() })
        val item = controller.items.first()
        // The first item is selected again so the slider shows its value after the stored adjusts
        // are applied. The item list must not be empty, because first() throws otherwise.
        setItemSelected(item)
    }

    companion object {
        @JvmStatic fun onSliderChanged(view: EditorSubmenuAdjustView, slider: SnapSlider, value: Float, fromUser: Boolean) {
            // Programmatic changes, such as those from updateSlider, are ignored, so loading a
            // value sends no preview.
            if (fromUser) {
                val selectedItem = view.controller.selectedItem
                selectedItem?.setValue(value)
                view.adjustListener?.previewAdjusts(
                    view.originMenuItem,
                    view.getCurrentAdjustState()
                )
            }
        }

        internal fun snapshotAdjusts(view: EditorSubmenuAdjustView) {
            view.savedAdjusts = view.getCurrentAdjustState()
            // An empty list commits the layer with no adjustments, while the values stay kept in
            // savedAdjusts.
            view.adjustListener?.updateAdjusts(view.originMenuItem, emptyList())
        }

        internal fun restoreAdjusts(view: EditorSubmenuAdjustView) {
            (view.binding.viewTop.switchOnOff as SwitchMaterial).isChecked = true
            view.setAdjusts(view.savedAdjusts)
            view.applyAdjusts()
        }
    }
}
