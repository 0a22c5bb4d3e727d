/*
 * Reacts to image-load callbacks for one of two view types, chosen by kind: kind 0 treats the
 * frame as a LoadingImageFrame and any other kind treats it as a ClothItemView. When the icon
 * arrives or loading is hidden, the loading progress view is set to GONE. In the ClothItemView
 * case, showIcon also sets the icon's constraint dimension ratio from the loaded bitmap. onStart
 * and onCancel do nothing.
 */
package app.progress

import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.CallbackArgs
import app.callbacks.CallbackContext
import app.callbacks.CallbackResult
import app.callbacks.ResultCallback
import app.norvitra.ui.ClothItemView

internal class LoadingStateListener(
    private val frame: FrameLayout,
    private val kind: Int,
) : ResultCallback {

    override fun onStart(context: CallbackContext) {}

    override fun showIcon(context: CallbackContext, result: CallbackResult) {
        when (kind) {
            0 -> {
                val bi = (frame as LoadingImageFrame).binding
                bi.loadingProgress.visibility = android.view.View.GONE
            }
            else -> {
                // This cast throws ClassCastException if kind does not match the frame's real
                // type.
                val holder = frame as ClothItemView
                holder.binding.loadingProgress.visibility = android.view.View.GONE
                // Match the icon's aspect ratio to the loaded bitmap
                holder.binding.icon.apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    // This requires the result drawable to be a BitmapDrawable; any other drawable
                    // type makes the cast throw.
                    val bmp = (result.drawable as BitmapDrawable).bitmap
                    // For example, a 1200×800 bitmap gives the ratio "1200:800", so the icon keeps
                    // a 3:2 shape.
                    lp.dimensionRatio = "${bmp.width}:${bmp.height}"
                    // The layout params are assigned back so the view picks up the changed ratio.
                    layoutParams = lp
                }
            }
        }
    }

    override fun hideLoading(context: CallbackContext, args: CallbackArgs) {
        when (kind) {
            0 -> {
                val bi = (frame as LoadingImageFrame).binding
                bi.loadingProgress.visibility = android.view.View.GONE
            }
            else -> {
                val holder = frame as ClothItemView
                holder.binding.loadingProgress.visibility = android.view.View.GONE
            }
        }
    }

    override fun onCancel() {}
}
