package app.lazyview

import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.customview.AutoAiToolView

/**
 * Поставщик для AutoAiToolView.
 *
 *   mode 0  →  collapsedHeight
 *   mode 1  →  expandedHeight
 *   иначе   →  ExpandCollapseAnimator, читающий обе высоты через mode 0 и 1
 */
class AutoAiToolExpandProvider(
    @JvmField val view: AutoAiToolView,
    @JvmField val mode: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Any value of mode other than 0 or 1 builds a new animator, which gets one provider for mode
     * 0 and one for mode 1, so the heights are read again each time the animator asks for them.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> view.collapsedHeight
        1 -> view.expandedHeight
        else -> ExpandCollapseAnimator(
            view,
            AutoAiToolExpandProvider(view, 0),
            AutoAiToolExpandProvider(view, 1),
        )
    }
}
