package dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.popup.DailyLimitSheet

/**
 * The app's dialog helpers (R8 moved them into several made-up packages: `app.dialog`, `dialogs`,
 * `lo`; callers point here).
 */
object DialogHelper {

    /** The daily-limit sheet for [service] (a tool id such as "restoration"). */
    @JvmStatic
    fun showLimitDialog(fragmentManager: FragmentManager, service: String) {
        val sheet = DailyLimitSheet()
        sheet.arguments = bundleOf("service" to service)
        sheet.show(fragmentManager, "DailyLimitSheet")
    }

    /** The same sheet under the name other callers use. */
    @JvmStatic
    fun showDailyLimitSheet(fragmentManager: FragmentManager, service: String) =
        showLimitDialog(fragmentManager, service)
}
