/*
 * Routes a click on a layer control by kind: 0 sends the layer id to the preview's delete
 * callback, 1 opens a popup of layer actions under the preview's center icon, and any other kind
 * goes to the edit callback. Every menu entry gets a MoreMenuItemHandler over the same preview,
 * layer and popup.
 */
package app.editor.layers

import analytics.AnalyticsHolder
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.facebook.appevents.h_2
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import units.DimensionUtils
import views.ViewLookup

/**
 * Used as a click listener; each instance is bound to one layer view and one action kind.
 */
internal class LayerClickHandler(
    private val preview: EditorPreviewView,
    private val layer: View,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) = handleClick(view)

    private fun handleClick(view: View) {
        when (kind) {
            0 -> {
                AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", Bundle())
                // Nothing happens if no delete callback is set.
                preview.deleteCallback?.invoke(layer.id)
            }
            1 -> {
                AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_LAYER_EDITOR_CLICK_MORE", Bundle())
                // The cast fails unless the preview's context is an Activity; the menu is inflated
                // without a parent.
                val menuView = (preview.context as Activity).layoutInflater
                    .inflate(R.layout.layer_popup_menu, null, false)
                // Every menu entry is required; a missing one fails like a view binding would.
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + menuView.resources.getResourceName(id))
                // Each cast fails if the found view is not a TextView, while a null lookup falls
                // through to the thrown error.
                val bringBackBtn = ViewLookup.findChildViewById(R.id.tv_bring_back, menuView) as TextView?
                    ?: throw missingView(R.id.tv_bring_back)
                val bringFrontBtn = ViewLookup.findChildViewById(R.id.tv_bring_front, menuView) as TextView?
                    ?: throw missingView(R.id.tv_bring_front)
                val deleteBtn = ViewLookup.findChildViewById(R.id.tv_delete, menuView) as TextView?
                    ?: throw missingView(R.id.tv_delete)
                val duplicateBtn = ViewLookup.findChildViewById(R.id.tv_duplicate, menuView) as TextView?
                    ?: throw missingView(R.id.tv_duplicate)
                val lockBtn = ViewLookup.findChildViewById(R.id.tv_lock, menuView) as TextView?
                    ?: throw missingView(R.id.tv_lock)
                val popupWidth = DimensionUtils.dpToPx(200.0f)
                // -2 is WRAP_CONTENT, so the height follows the menu's content.
                val popup = PopupWindow(menuView as LinearLayout, popupWidth, -2).apply {
                    isOutsideTouchable = true
                    isTouchable = true
                }
                // A disabled layer counts as locked, so the entry offers Unlock with the unlock
                // icon at its end.
                val isLocked = !layer.isEnabled
                lockBtn.setText(if (isLocked) R.string.common_unlock else R.string.common_lock)
                lockBtn.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (isLocked) R.drawable.ic_unlock_black_24dp else R.drawable.ic_lock_black_24dp, 0
                )
                // The last argument is the entry's kind; every handler closes this same popup
                // after reporting.
                h_2.setDebouncedClickListener(duplicateBtn, MoreMenuItemHandler(preview, layer, popup, 0))
                h_2.setDebouncedClickListener(deleteBtn, MoreMenuItemHandler(preview, layer, popup, 1))
                h_2.setDebouncedClickListener(bringFrontBtn, MoreMenuItemHandler(preview, layer, popup, 2))
                h_2.setDebouncedClickListener(lockBtn, MoreMenuItemHandler(preview, layer, popup, 3))
                h_2.setDebouncedClickListener(bringBackBtn, MoreMenuItemHandler(preview, layer, popup, 4))
                val center = preview.binding.iconCenter
                val centerXPx = center.x + preview.binding.headerRow.x
                // Shift the popup left by at least half its width, but not past the preview's left edge.
                val rightMargin = (preview.width - popupWidth - centerXPx).toInt()
                val maxOffset = -centerXPx.toInt()
                val halfPopup = (-popupWidth) / 2
                val xOff = if (rightMargin > halfPopup) halfPopup else rightMargin
                // The popup drops 20 px below the center icon.
                popup.showAsDropDown(center, maxOf(xOff, maxOffset), 20)
            }
            else -> {
                // Other kinds hand over the layer view itself, not its id.
                preview.editCallback?.invoke(layer)
            }
        }
    }
}
