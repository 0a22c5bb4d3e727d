package editor.menu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import outlines.isNone
import shadows.isNone as shadowIsNone

/**
 * The base of the layer menus (image, text, background): the layer a menu shows ([getMenuItem]),
 * its options' scroller, and the lock, adjust, shadow and outline options, which show the layer's
 * state once the menu is given a layer.
 */
abstract class EditorMenuBaseView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    abstract fun getMenuItem(): LayerItem

    abstract fun getScrollView(): NestedScrollView

    abstract fun getOptionLockView(): LayerActionItemView

    open fun getAdjustView(): LayerActionItemView? = null

    open fun getShadowView(): LayerActionItemView? = null

    open fun getOutlineView(): LayerActionItemView? = null

    /** The lock option says what a tap does: unlock a locked layer, lock an unlocked one. */
    fun setupOptionData() {
        val locked = getMenuItem().isLocked
        getOptionLockView().getTextView().setText(if (locked) R.string.common_unlock else R.string.common_lock)
        getOptionLockView().getImageView().setImageResource(if (locked) R.drawable.ic_unlock_black_24dp else R.drawable.ic_lock_black_24dp)
    }

    /** The adjust, shadow and outline options each show their dot while the layer has that effect. */
    fun setupAdvancedOptionsData() {
        val item = getMenuItem()
        getAdjustView()?.setViewDotVisible(item.adjusts.isNotEmpty())
        getShadowView()?.setViewDotVisible(!item.shadow.shadowIsNone())
        getOutlineView()?.setViewDotVisible(!item.outline.isNone())
    }

    fun refreshOptions() = setupOptionData()

    fun refreshState() = setupAdvancedOptionsData()

    /** The background menu's name for [setupOptionData]. */
    fun updateUnlocks() = setupOptionData()

    /** The background menu's name for [setupAdvancedOptionsData]. */
    fun updateTool() = setupAdvancedOptionsData()
}

/** The colour list's palette (ControllerFactory's colour controllers). */
fun ColorEpoxyController.setColors(colors: List<String>) {
    this.colors = colors
}
