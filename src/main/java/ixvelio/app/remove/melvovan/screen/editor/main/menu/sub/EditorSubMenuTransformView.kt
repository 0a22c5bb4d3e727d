/*
 * Builds the transform panel with rotate-90, horizontal flip and vertical flip actions plus the
 * shared control bar. setItem stores the item and starts a fresh LayerTransformInfo. Each action
 * replaces transformInfo with the result of one step, applies it to the item given to setItem
 * rather than to the last result, and passes the outcome to callback. Reset follows the same path
 * through transformInfo.reset(). The control bar's switch is kept checked whenever this panel
 * touches it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.facebook.appevents.h_2
import app.binding.EditorControlPanelBinding
import app.binding.LayerActionBinding
import editor.menu.LayerItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import kotlin.math.abs

class EditorSubMenuTransformView : ConstraintLayout {

    /**
     * Receives each transformed item. After setItem, every action and reset calls it.
     */
    var callback: ((LayerItem) -> Unit)? = null
    val binding: LayerActionBinding
    /**
     * Readable from outside but assigned only through setItem. While it is null, each action still
     * updates transformInfo and then returns without notifying.
     */
    var item: LayerItem? = null; private set
    /**
     * The last item passed to callback, or the item from setItem.
     */
    private var currentItem: LayerItem? = null
    /**
     * Transform state for the current item, reassigned from the result of each action.
     */
    private var transformInfo : LayerTransformInfo

    private fun missingViewException(id: Int) = NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    /**
     * Each required view is looked up by ID, and a missing one fails at once with an exception
     * that names the resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_transform, this)
        val scroller: NestedScrollView = findViewById(R.id.scroller) ?: throw missingViewException(R.id.scroller)
        val transform90: LayerActionItemView = findViewById(R.id.transform_90) ?: throw missingViewException(R.id.transform_90)
        val flipHorizontal: LayerActionItemView = findViewById(R.id.transform_flip_horizontal) ?: throw missingViewException(R.id.transform_flip_horizontal)
        val flipVertical: LayerActionItemView = findViewById(R.id.transform_flip_vertical) ?: throw missingViewException(R.id.transform_flip_vertical)
        val controlsView: View = findViewById(R.id.view_top) ?: throw missingViewException(R.id.view_top)
        val controlsBinding = EditorControlPanelBinding.bind(controlsView)
        binding = LayerActionBinding(
                this,
                scroller,
                transform90,
                flipHorizontal,
                flipVertical,
                controlsBinding
        )
        transformInfo = LayerTransformInfo()
        (controlsBinding.title as TextView).text = context.getString(R.string.common_transform)
        // The step is recorded in transformInfo before item is checked for null. applyTo always
        // receives the original item, so the steps build up in transformInfo rather than in the
        // item.
        h_2.setDebouncedClickListener(flipHorizontal) {
            transformInfo = transformInfo.flipHorizontal()
            setCurrentItemAndNotify(transformInfo.applyTo(item ?: return@setDebouncedClickListener))
        }
        h_2.setDebouncedClickListener(flipVertical) {
            transformInfo = transformInfo.flipVertical()
            setCurrentItemAndNotify(transformInfo.applyTo(item ?: return@setDebouncedClickListener))
        }
        h_2.setDebouncedClickListener(transform90) {
            transformInfo = transformInfo.rotate90()
            setCurrentItemAndNotify(transformInfo.applyTo(item ?: return@setDebouncedClickListener))
        }
        // Reset goes through the same path, so callback receives the item as transformed by the
        // reset info.
        h_2.setDebouncedClickListener(controlsBinding.resetButton) {
            transformInfo = transformInfo.reset()
            setCurrentItemAndNotify(transformInfo.applyTo(item ?: return@setDebouncedClickListener))
        }
        // The switch is set back to checked after every click, so it cannot stay off in this
        // panel.
        h_2.setDebouncedClickListener(controlsBinding.colorSwitch) {
            binding.controlsBinding.colorSwitch.isChecked = true
        }
    }


    /**
     * Records the result before notifying, so currentItem already holds the value callback
     * receives.
     */
    private fun setCurrentItemAndNotify(v: LayerItem) {
        currentItem = v
        callback?.invoke(v)

    }

    fun setDoneClickListener(listener: (View) -> Unit) {
        h_2.setDebouncedClickListener(binding.controlsBinding.doneButton) { listener(this) }
    }

    fun setItem(item: LayerItem) {
        this@EditorSubMenuTransformView.item = item
        // transformInfo starts fresh for each new item, so earlier transforms do not carry over.
        transformInfo = LayerTransformInfo()
        // currentItem starts as the untransformed item until the first action.
        currentItem = item
        binding.controlsBinding.colorSwitch.isChecked = true
    }


    companion object {
        /**
         * True when the angle's magnitude lies in 45..135 or 225..315, bounds included. For
         * example, 90 and -270 count as sideways, while 30 and 180 do not.
         */
        fun isSideways(degree: Float): Boolean {
            return abs(degree) in 45f..135f || abs(degree) in 225f..315f
        }
    }
}
