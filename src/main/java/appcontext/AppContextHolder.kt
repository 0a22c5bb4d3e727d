package appcontext

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.popup.SelectTierSheet
import app.popup.TierSelectCallback
import ui.colorpicker.ColorPickerDialogFragment

/**
 * App-wide holder of the running Application. IxveLioApplication.onCreate hands itself over
 * through init(this) before anything else reads it; the getters below all give that one
 * instance, under the names the callers use.
 */
object AppContextHolder {
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun get(): Application = getApplication()

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun application(): Application = getApplication()

    @JvmStatic
    fun getContext(): Application = getApplication()

    @JvmStatic
    fun context(): Application = getApplication()

    @JvmStatic
    fun getAppContext(): Application = getApplication()

    @JvmStatic
    fun appContext(): Application = getApplication()

    /**
     * The app's private "snap_edit" preferences file, the same one the IxveLioUtils *Pref helpers
     * read and write.
     */
    @JvmStatic
    fun preferences(): SharedPreferences =
        getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /**
     * Shows the colour picker dialog; its answer ("color_picker", the hex digits of "bundle_color",
     * without "#") goes to [onPicked] while [owner] lives.
     */
    @JvmStatic
    fun showColorPicker(fragmentManager: FragmentManager, owner: LifecycleOwner, onPicked: (String) -> Unit) {
        fragmentManager.setFragmentResultListener("color_picker", owner) { _, result ->
            result.getString("bundle_color")?.let(onPicked)
        }
        ColorPickerDialogFragment().show(fragmentManager, "ColorPickerDialogFragment")
    }

    /** The tier sheet of [service] (the paywall or the rewarded ad); the choice goes to [listener]. */
    @JvmStatic
    fun showSelectTierSheet(fragmentManager: FragmentManager, service: String, listener: TierSelectCallback) {
        val sheet = SelectTierSheet.newInstance(service)
        sheet.listener = listener
        sheet.show(fragmentManager, "DownloadEnhanceImageFragment")
    }
}
