/*
 * One callback class serves several preview-screen listeners, and kind chooses the behaviour.
 * invoke handles adjust-parameter selection for kind 0, a new preview bitmap for kind 1 and
 * menu-mode switches for kind 2. Kinds 3, 4 and any other value cast the argument to a View and go
 * through handleClick, which opens the mask editor, closes the screen, or hides the tooltip. Every
 * branch reads or writes the owning activity's binding and view model, so the handler acts only on
 * the activity it was built with.
 */
package app.norvitra

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import imageutils.ImageUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustParameter
import app.util.IxveLioUtils

class NorviTraPreviewClickHandler(
    val owner: NorviTraEditorPreviewActivity,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * invoke calls this only for kinds other than 0, 1 and 2; a handler built with one of those
     * kinds would take the else branch here.
     */
    fun handleClick(view: View) {
        val owner = this.owner
        when (kind) {
            3 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_NEXT", bundle)
                val imageView = owner.binding.imageView
                // The image view's transform is captured before the coroutine starts, so the mask
                // editor receives the layout as it was at the moment of the click.
                val info = ImageUtils.toLayerTransformInfo(imageView)
                // Because the launch uses lifecycleScope, showMaskEditor is cancelled if the
                // activity's lifecycle is destroyed first.
                owner.lifecycleScope.launch {
                    owner.showMaskEditor(info)
                }
            }
            4 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_CLOSE", bundle)
                owner.finish()
            }
            else -> {
                // Hides the tooltip and stores true under KEY_EDITOR_PREVIEW_TOOL_TIP in the app
                // preferences.
                owner.binding.layoutTooltip.visibility = View.GONE
                IxveLioUtils.putBooleanPref(AppContextHolder.application(), "KEY_EDITOR_PREVIEW_TOOL_TIP", true)
            }
        }
    }

    override fun invoke(modes: Any?) {
        val owner = this.owner
        when (kind) {
            0 -> {
                val parameter = modes as AdjustParameter?
                if (parameter == null) {
                    val viewModel = owner.viewModel
                    viewModel.isEnableAutoLight = false
                    viewModel.refresh()
                    Firebase.analytics.logEvent(
                        "PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT",
                        bundleOf("auto_light" to false)
                    )
                    owner.binding.slider.visibility = View.INVISIBLE
                } else {
                    owner.binding.slider.visibility = View.VISIBLE
                    owner.binding.slider.valueFrom = -100.0f
                    val slider = owner.binding.slider
                    // The value is truncated toward zero and then clamped to min..max. For
                    // example, 37.8 in a -50..50 range becomes 37.0, and -120.4 becomes -50.0.
                    val current = parameter.value.toInt().toFloat()
                    val min = parameter.min
                    val max = parameter.max
                    slider.value = current.coerceIn(min, max)
                    // The slider value is set before its centre and its real bounds are applied.
                    owner.binding.slider.centerValue = parameter.center
                    owner.binding.slider.valueFrom = min
                    owner.binding.slider.valueTo = max
                    // lightingStrength takes the truncated value directly, without the clamp that
                    // the slider value gets.
                    owner.viewModel.lightingStrength = parameter.value.toInt()
                    Firebase.analytics.logEvent(
                        "PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT",
                        bundleOf("auto_light" to true)
                    )
                }
            }
            1 -> {
                val bitmap = modes as Bitmap?
                if (bitmap != null) {
                    owner.binding.imageView.setImageBitmap(bitmap)
                    val imageView = owner.binding.imageView
                    val constraint = imageView.layoutParams as ConstraintLayout.LayoutParams
                    // The ratio is width:height, so a 1200×1600 bitmap gives "1200:1600" and the
                    // view takes the bitmap's aspect ratio.
                    constraint.dimensionRatio = "${bitmap.width}:${bitmap.height}"
                    // Assigning layoutParams again makes the view request a new layout with the
                    // changed ratio.
                    imageView.layoutParams = constraint
                }
            }
            2 -> {
                val mode = modes as LazyModes
                // Ordinal 0 shows the adjust items and ordinal 1 the auto-light items; any other
                // ordinal leaves the menu unchanged.
                when (mode.ordinal) {
                    0 -> owner.adjustMenuController.items = owner.adjustItems
                    1 -> owner.adjustMenuController.items = owner.autoLightItems
                }
            }
            // Kinds 3, 4 and all others need a View argument; any other argument makes the cast
            // fail.
            3 -> handleClick(modes as View)
            4 -> handleClick(modes as View)
            else -> handleClick(modes as View)
        }
    }
}
