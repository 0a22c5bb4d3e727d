package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the notification permission (Android 13 and up). It is built as a field of the
 * activity, so its launcher is registered before the activity starts; the answer is only logged
 * by the system, nothing here depends on it.
 */
class NotificationPermissionHelper(private val activity: ComponentActivity) {
    private val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /** Asks once per call, unless the permission is already granted. */
    fun requestPermissions() {
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
