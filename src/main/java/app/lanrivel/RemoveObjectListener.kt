/*
 * Turns the remove-object screen's two-argument callbacks into actions, branching on the kind
 * fixed at construction. Kinds 0 and 2 read the arguments as a mask id and a selected flag and
 * pass them to toggleMask. Kind 1 selects a list of masks on padView and refreshes the masks. Any
 * other kind reads a show flag and a size for the brush preview slider.
 */
package app.lanrivel

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import bundles.BundleUtils
import com.facebook.appevents.j_2
import ixvelio.app.remove.customview.SnapDrawingView
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class RemoveObjectListener(
    private val activity: RemoveObjectActivity,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(o: Any?, o1: Any?) {
        when (kind) {
            // The unchecked casts throw ClassCastException if a caller passes other types for this
            // kind.
            0 -> toggleMask(o as String, o1 as Boolean)
            1 -> {
                activity.binding.padView.selectMasks(o as List<String>, o1 as Boolean)
                activity.refreshMasks()
            }

            2 -> toggleMask(o as String, o1 as Boolean)

            else -> {
                val growing = o as Boolean
                // The size is used for the slider view's width, its height and the brush size. For
                // example, 40 gives a 40 by 40 view and a brush size of 40.
                val padding = (o1 as Number).toInt()
                if (growing) {
                    val masksPanelBinding = activity.binding.sliderView
                    masksPanelBinding.visibility = View.VISIBLE
                    val params = masksPanelBinding.layoutParams
                    params.width = padding
                    params.height = padding
                    masksPanelBinding.layoutParams = params
                    masksPanelBinding.invalidate()
                    activity.binding.padView.setBrushSize(padding)
                    AnalyticsHolder.get().client
                        .zzy("REMOVE_OBJECT_MANUAL_BRUSH_CLICK_SLIDER", BundleUtils.of("session_id", activity.sessionId()))
                } else {
                    // Hiding the slider leaves the brush size unchanged.
                    activity.binding.sliderView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Logs a select or deselect analytics event whose name depends on kind and isSelected, then
     * updates the selection. Kind 0 flips the id in SnapDrawingView's set and repaints. Other
     * kinds pass the id through j_2.l0 to maskPanel and then clear the view model's UI state.
     * maskId must parse as an integer, or toInt throws NumberFormatException before any view
     * changes.
     */
    fun toggleMask(maskId: String, isSelected: Boolean) {
        when (kind) {
            0 -> {
                if (isSelected) {
                    val bundle = Bundle()
                    bundle.putString("session_id", activity.sessionId())
                    bundle.putInt("mask_id", maskId.toInt())
                    AnalyticsHolder.get().client.zzy("REMOVE_OBJECT_OBJECT_SELECT", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("session_id", activity.sessionId())
                    bundle.putInt("mask_id", maskId.toInt())
                    AnalyticsHolder.get().client.zzy("REMOVE_OBJECT_OBJECT_DESELECT", bundle)
                }
                val toggledView: SnapDrawingView =
                    activity.binding.padView.binding.contentView as SnapDrawingView
                val selectedIds = toggledView.maskSelectedIds
                // The flip follows what the set holds, not isSelected, so a flag that disagrees
                // with the set still toggles the id.
                if (selectedIds.contains(maskId)) selectedIds.remove(maskId) else selectedIds.add(maskId)
                toggledView.invalidate()
                activity.refreshSelection()
            }

            else -> {
                if (isSelected) {
                    val bundle = Bundle()
                    bundle.putString("session_id", activity.sessionId())
                    bundle.putInt("mask_id", maskId.toInt())
                    AnalyticsHolder.get().client.zzy("REMOVE_OBJECT_OBJECT_SELECT_MASK", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("session_id", activity.sessionId())
                    bundle.putInt("mask_id", maskId.toInt())
                    AnalyticsHolder.get().client.zzy("REMOVE_OBJECT_OBJECT_DESELECT_MASK", bundle)
                }
                j_2.l0(maskId).let { maskIds ->
                    activity.binding.maskPanel.setSelected(maskIds, isSelected)
                }
                activity.refreshSelection()
                // UI state is cleared only on this branch, after the selection has been refreshed.
                activity.viewModel.clearUiState()
            }
        }
    }
}
