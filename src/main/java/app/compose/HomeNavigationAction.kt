/*
 * Click handler for the home screen's controls, chosen by kind. Kind 0 logs a pro-button event and
 * opens the premium plan screen, kind 1 logs a settings event and opens settings, and kind 2 acts
 * as a back press. Any other kind opens the image picker through the activity's result launcher.
 */
package app.compose

import android.content.Intent
import android.os.Bundle
import app.premium.PremiumDealType as PremiumScreenMode
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class HomeNavigationAction(
    private val activity: NorviTraHomeComposeActivity,
    private val kind: Int
) : () -> Unit {

    override operator fun invoke() {
        val activity = activity
        when (kind) {
            0 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_HOMEPAGE_CLICK_BUTTON_PRO", bundle)
                val screenMode = PremiumScreenMode.LIMITED_DEAL
                // This screen is started with startActivity, so no result comes back to this
                // activity, unlike the picker branch.
                val intent = Intent(activity, PremiumPlanActivity::class.java)
                intent.putExtra("source", "passport_maker_home_pro_icon")
                intent.putExtra("screen_mode", 2)
                intent.putExtra("should_open_home_screen_after_close", false)
                activity.startActivity(intent)
            }

            1 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_HOMEPAGE_CLICK_SETTING", bundle)
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }

            2 -> activity.onBackPressed()
            else -> {
                val intent2 = Intent(activity, ImagePickerActivity::class.java)
                intent2.putExtra("FEATURE", "passport_maker")
                intent2.putExtra("SHOULD_SEND_RESULT", true)
                // The picker is launched through pickImageLauncher rather than startActivity, so
                // the picked result is delivered to that launcher's callback on the activity.
                activity.pickImageLauncher.launch(intent2)
            }
        }
    }
}
