package app.restyle2

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.popup.SelectTierSheet
import dialog.DialogHelper
import ixvelio.app.remove.screen.restyle.RestyleActivity
import app.util.IxveLioUtils

/**
 * The kind chooses what a click means: 0 is the back-confirm button, and any other value is the
 * save button.
 */
internal class RestyleClickAction(
    private val activity: RestyleActivity,
    private val kind: Int,
) : () -> Unit {
    private fun performClick() {
        when (kind) {
            0 -> {
                // On back-confirm the event is logged before finish, so it is recorded even though
                // the screen then closes.
                val params: Bundle = e8.s_2.f("session_id", "")
                val analytics = Firebase.analytics
                analytics.logEvent("POPUP_BACK_CLICK_OK", params)
                this.activity.finish()
                return
            }
        }
        // The save click is logged with the currently selected style id read from the UI state at
        // click time.
        val params2: Bundle = run {
            val pairs = arrayOf(
                "style_id" to this.activity.viewModel().uiStateFlow.value.selectedStyle
            )
            Bundle().also { it.putAll(bundleOf(*pairs)) }
        }
        val analytics2 = Firebase.analytics
        analytics2.logEvent("EDITOR_RESTYLE_CLICK_SAVE", params2)
        // The checks run in a fixed order. If blockUntilDone returns true, the image is saved at
        // once and the daily limit is skipped. Otherwise a reached restyle limit shows the limit
        // sheet. Otherwise an already-saved state saves directly, and any other state opens the
        // tier sheet.
        val isMyPurchasedRemove: Boolean = IxveLioUtils.blockUntilDone()
        if (isMyPurchasedRemove) {
            this.activity.viewModel().saveImage()
            return
        }
        val remainingRestyle: Boolean = this.activity.viewModel().isLimitReached("restyle")
        if (remainingRestyle) {
            val supportFragmentManager: FragmentManager = this.activity.supportFragmentManager
            DialogHelper.showDailyLimitSheet(supportFragmentManager, "restyle")
            return
        }
        val saved: Boolean = this.activity.viewModel().isSaved
        if (saved) {
            this.activity.viewModel().saveImage()
        } else {
            val dialog = SelectTierSheet.newInstance("restyle")
            dialog.show(this.activity.supportFragmentManager, "DownloadEnhanceImageFragment")
        }
    }

    override fun invoke() {
        performClick()
    }
}
