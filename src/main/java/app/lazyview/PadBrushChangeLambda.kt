/*
 * Runs one of two pad callbacks, chosen by mode.
 */
package app.lazyview

import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.customview.IxveLioPadView

/**
 * mode 0 — уведомляет onBrushChange, иначе — IxveLioPadView.handlePadUpdate.
 */
class PadBrushChangeLambda(
    @JvmField val view: IxveLioPadView,
    @JvmField val mode: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (mode) {
            // When onBrushChange is null, mode 0 does nothing; every other mode calls
            // handlePadUpdate on the view.
            0 -> view.onBrushChange?.invoke()
            else -> IxveLioPadView.handlePadUpdate(view)
        }
    }
}
