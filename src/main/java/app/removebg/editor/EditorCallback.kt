/*
 * Routes one editor result into the editor screen, with the integer type fixed at construction
 * deciding what the untyped argument means. Bitmap types go to the private Bitmap.invoke, which
 * either updates the editor view model directly or launches a coroutine in the view model or view
 * lifecycle scope. Type 5 resets the brush and reruns removal, and every other type handles an
 * ad-watch outcome.
 */
package app.removebg.editor

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.BrushImageView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import app.lazyview.SnackConfig
import app.lazyview.SnackMessage
import app.lazyview.ToastStyle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProvider

class EditorCallback(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // A null bitmap is skipped by the safe call, so nothing is updated or launched for it.
            7, 6, 4, 3, 2, 0, 1 -> (p1 as Bitmap?)?.invoke(type)
            5 -> {
                fragment.setResetting(true)
                val fragmentBinding = fragment.binding
                val brushLayout = (fragmentBinding.canvasLayout as RemoveBackgroundEditorView)
                    .binding.brushView as BrushImageView

                brushLayout.apply {
                    // Clearing both the point and line lists, redrawing, and then passing the now
                    // empty lists to onChanged keeps any listener in step with the blank brush
                    // view.
                    points.clear()
                    lines.clear()
                    invalidate()
                    onChanged?.invoke(points, lines)
                }

                val resultViewModel = fragment.resultViewModel
                val firstPath = resultViewModel.state.value.firstPath
                val secondPath = resultViewModel.state.value.secondPath
                // Removal is rerun only when both paths are present; the analytics event below is
                // logged either way.
                if (firstPath != null && secondPath != null) {
                    resultViewModel.apply {
                        viewModelScope.launch {
                            removeBackground(firstPath, secondPath, null, true)
                        }
                    }
                }
                val params = Bundle()
                AnalyticsProvider.get().logEvent("REMOVEBG_RESULT_CLICK_RESET", params)
            }
            else -> {
                val isWatched = p1 as Boolean
                if (isWatched) {
                    val fragmentBinding = fragment.binding
                    (fragmentBinding.canvasLayout as RemoveBackgroundEditorView).showAds {
                        // The ad result is forwarded through a new callback of type 7, which hands
                        // it to updateBitmap.
                        EditorCallback(fragment, 7).invoke(it)
                    }
                } else {
                    SnackMessage(SnackConfig().apply {
                        style = ToastStyle.WARNING
                        message =
                            fragment.getString(R.string.toast_not_watch_ads)
                        iconRes = R.drawable.ic_warning
                        normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }).show(fragment.requireActivity())
                }
            }
        }
    }

    /**
     * Types 7 and 2 to 4 update the bitmap synchronously, and 6 and 0 run in viewModelScope. Type
     * 1 runs in the view lifecycle scope, so it is cancelled when the fragment's view is
     * destroyed, and it passes the same bitmap as both arguments.
     */
    private fun Bitmap.invoke(instance: Int) {
        when (instance) {
            7 -> {
                fragment.editorViewModel.updateBitmap(this)
            }
            6 -> {
                fragment.editorViewModel.apply {
                    viewModelScope.launch { saveBitmap(this@invoke) }
                }
            }
            4, 3, 2 -> {
                fragment.editorViewModel.updateBitmap(this)
            }
            1 -> {
                fragment.apply {
                    viewLifecycleOwner.lifecycleScope.launch {
                        refreshEditor(this@invoke, this@invoke)
                    }
                }
            }
            0 -> {
                val editorViewModel = fragment.editorViewModel
                editorViewModel.apply {
                    viewModelScope.launch { processBitmap(this@invoke) }
                }
            }
        }
    }
}
