package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AnimeEffectBinding

/**
 * The manual brush/lasso panel of the object remover, written from its callers
 * (app/lazyview SliderChangeListener/SliderTouchListener/ToolModeClickListener, app/tabs
 * TabActionListener): a brush-size slider, brush/lasso tabs and plus/minus toggles.
 * The binding is AnimeEffectBinding's manual-tools layout (titleTwo/titleOne: plus/minus brush,
 * recyclerContent/frameContainer: plus/minus lasso), set by the screen that hosts the panel.
 */
class ManualToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var binding: AnimeEffectBinding

    /** (tracking, size): the brush size while the slider is dragged (true) and when let go (false). */
    var onBrushSizeChanged: ((Boolean, Int) -> Unit)? = null

    /** true when the lasso tab is chosen. */
    var onTabChanged: ((Boolean) -> Unit)? = null

    /** The brush type chosen: 0 plus brush, 1 minus brush, 2 plus lasso, 3 minus lasso. */
    var onBrushTypeChanged: ((Int) -> Unit)? = null

    /** Tells onBrushTypeChanged which of the four toggles is on. */
    fun dispatchBrushType() {
        if (!this::binding.isInitialized) return
        val type = when {
            binding.titleOne.isSelected -> 1
            binding.recyclerContent.isSelected -> 2
            binding.frameContainer.isSelected -> 3
            else -> 0
        }
        onBrushTypeChanged?.invoke(type)
    }
}
