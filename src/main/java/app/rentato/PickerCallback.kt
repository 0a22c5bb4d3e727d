package app.rentato

import android.content.Intent
import app.home.popup.HomepageNavigator
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/**
 * The media-permission result of a home service click (kind 19 of [ActionCallback]): once
 * permission is granted, [extra] names the service, which opens the picker for that tool (or the
 * tool itself) from the home activity of the [owner] navigator. A denied permission does nothing.
 */
class PickerCallback(
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
    @JvmField val owner: Any?,
) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        if (!flag) return
        val activity = (owner as HomepageNavigator).activity
        when (extra as String) {
            // Passport maker results return through a dedicated launcher, while most other tools
            // share pickerLauncher.
            "passport_maker" -> (activity as HomeComposeActivity).passportLauncher.launch(pickerIntent(activity, "passport_maker"))
            "editor" -> activity.launchEditorPicker()
            "enhance_image" -> activity.launchEnhancePicker()
            "remove_text" -> (activity as HomeComposeActivity).pickerLauncher.launch(pickerIntent(activity, "remove_text"))
            "remove_wire" -> (activity as HomeComposeActivity).pickerLauncher.launch(pickerIntent(activity, "remove_wire"))
            "anime" -> {
                // The anime screen opens directly, with no photo selected and no picker step. It is
                // named by class name, so this callback does not tie the home to that tool's class.
                val intent = Intent().setClassName(activity, "ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity")
                intent.putExtra("extra_is_photo_selected", false)
                activity.startActivity(intent)
            }
            "remove_background" -> (activity as HomeComposeActivity).startRemoval()
            "restoration" -> (activity as HomeComposeActivity).restorationLauncher.launch(pickerIntent(activity, "restoration"))
            "restyle" -> activity.launchRestylePicker()
            "sky_wizard" -> activity.launchSkyWizardPicker()
            "remove_object" -> (activity as HomeComposeActivity).pickerLauncher.launch(pickerIntent(activity, "remove_object"))
            // one_touch reuses the remove_object picker feature and differs only by the "tab"
            // extra.
            "one_touch" -> (activity as HomeComposeActivity).pickerLauncher.launch(
                pickerIntent(activity, "remove_object").putExtra("tab", "auto_ai"),
            )
            else -> {}
        }
    }

    private fun pickerIntent(activity: android.app.Activity, feature: String): Intent =
        Intent(activity, ImagePickerActivity::class.java)
            .putExtra("FEATURE", feature)
            .putExtra("SHOULD_SEND_RESULT", false)
}
