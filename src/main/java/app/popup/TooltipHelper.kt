/*
 * Shows a tooltip PopupWindow next to an anchor view and picks its layout from the DialogType
 * ordinal. Nothing is shown while shownTooltips holds any entry. Once a tooltip is shown, its type
 * is added to that set and a TypedDismissListener carrying the gone callback is attached.
 * Placement comes from the anchor's window coordinates and the content's unconstrained measured
 * size.
 */
package app.popup

import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import ixvelio.app.remove.R

object TooltipHelper {
    @JvmField
    val shownTooltips = hashSetOf<DialogType>()
    fun showTooltip(
        anchor: View,
        dialogType: DialogType,
        gravity: Int = Gravity.TOP,
        gone: (() -> Unit)?
    )
            : PopupWindow? {
        // Each tooltip type position has its own layout
        val id = when (dialogType.ordinal) {
            1 -> R.layout.tooltip_enhance_slider
            2 -> R.layout.tooltip_refresh_anime
            3 -> R.layout.tooltip_super_erase_onboarding
            else -> R.layout.tool_tip_removal
        }
        // The layout is resolved first, but any entry in shownTooltips, of any type, returns null
        // here.
        if (shownTooltips.isNotEmpty()) return null

        val mPopupWindow = PopupWindow(anchor.context)
        mPopupWindow.isFocusable = false

        val rootView = LayoutInflater.from(anchor.context).inflate(id, null)
        // Measured with unspecified specs, so the sizes read below are the content's natural size,
        // not the MATCH_PARENT popup width.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        mPopupWindow.contentView = rootView

        mPopupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
        mPopupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT

        //Lấy vị trí của anchor view.
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val contentViewSize = Size(
            mPopupWindow.contentView.measuredWidth,
            mPopupWindow.contentView.measuredHeight
        )
        val anchorSize = Size(anchor.width, anchor.height)
        // Đặt background cho popup (có thể tùy chỉnh nếu muốn).
        mPopupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // arrow icon pointer
        val arrowIcon = mPopupWindow.contentView.findViewById<View>(R.id.imgArrow) as ImageView
        // Each tooltip layout must contain an ImageView imgArrow and a btnClose view, or the cast
        // and the !! below throw. The arrow's start margin is the anchor's center x minus 28 dp:
        // anchor x 100 and width 40 give 120 px minus 28 dp.
        arrowIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart =
                location[0] - 28.dp(arrowIcon.context) + anchorSize.width / 2
        }
        // Centers the content over the anchor: x 100, width 40 and content width 300 give 100 -
        // 130 = -30.
        val xOffset = location[0] - (contentViewSize.width - anchorSize.width) / 2

        // TOP places the content above the anchor, lifted by half the anchor height: y 500, height
        // 40 and content height 120 give 360. Any other gravity places it at the anchor's bottom
        // edge, 540.
        val yOffset = when (gravity) {
            Gravity.TOP -> location[1] - contentViewSize.height - anchorSize.height / 2
            else -> location[1] + anchorSize.height
        }

        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, xOffset, yOffset)
        mPopupWindow.setOnDismissListener(TypedDismissListener(dialogType, gone))

        shownTooltips.add(dialogType)
        rootView.findViewById<View>(R.id.btnClose)!!.setOnClickListener {
            mPopupWindow.dismiss()
        }

        return mPopupWindow
    }
}
