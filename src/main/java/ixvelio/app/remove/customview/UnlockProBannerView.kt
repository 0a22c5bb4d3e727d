/*
 * Inflates view_unlock_pro_banner into itself and keeps the children in an
 * EditorControlPanelBinding. bindViews runs once from init: it checks the six required children in
 * order and fails with the id of the first one that is missing. setDiscount then switches the
 * banner between a sale badge and body text.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.EditorControlPanelBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R

class UnlockProBannerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Built in init, so it is set before any call to setDiscount.
     */
    private val binding: EditorControlPanelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this)
        binding = bindViews()
    }

    private fun bindViews(): EditorControlPanelBinding {
        val rootView: UnlockProBannerView = this
        // Holds the id currently being checked, so the exception below names the first child that
        // is missing.
        var missingId = R.id.bottom_view
        val bottomView = ViewBindings.findChildViewById<View>(rootView, R.id.bottom_view) as FrameLayout?
        if (bottomView != null) {
            missingId = R.id.ivIcon
            val ivIcon = ViewBindings.findChildViewById<View>(rootView, R.id.ivIcon) as ImageView?
            if (ivIcon != null) {
                missingId = R.id.ivUnlockProBanner
                val ivUnlockProBanner = ViewBindings.findChildViewById<View>(rootView, R.id.ivUnlockProBanner) as AppCompatImageView?
                if (ivUnlockProBanner != null) {
                    missingId = R.id.tvBody
                    val tvBody = ViewBindings.findChildViewById<View>(rootView, R.id.tvBody) as TextView?
                    if (tvBody != null) {
                        missingId = R.id.tvSale
                        val tvSale = ViewBindings.findChildViewById<View>(rootView, R.id.tvSale) as TextView?
                        if (tvSale != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tvTitle) as TextView?
                            if (tvTitle != null) {
                                val editorControlPanelBinding =
                                    EditorControlPanelBinding(rootView, bottomView, ivIcon, ivUnlockProBanner, tvBody, tvSale, tvTitle)
                                return editorControlPanelBinding
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Shows the sale badge, formatted with the discount, only when the discount is positive, and
     * shows the body text only when it is zero. For example, 30 shows the badge and hides the
     * body, while a negative value hides both. The badge text is set even when the badge stays
     * hidden.
     */
    fun setDiscount(discount: Int) {
        (binding.tvSale as TextView).apply {
            isVisible = discount > 0
            text = resources.getString(R.string.premium_plan_badge_sale_up_to, discount)
        }
        (binding.tvBody as TextView).isVisible = discount == 0
    }
}

/** The banner's binding reuses EditorControlPanelBinding's first constructor: tvSale is stored as title, tvBody as switchOnOff. */
private val EditorControlPanelBinding.tvSale: View
    get() = title

private val EditorControlPanelBinding.tvBody: View
    get() = switchOnOff
