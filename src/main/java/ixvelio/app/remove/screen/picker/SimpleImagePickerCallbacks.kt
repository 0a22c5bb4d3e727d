/*
 * Routes one (Any?) -> Unit callback by the kind given at construction. Kinds 0 and 2 read a
 * granted Boolean, kind 1 an l6.z_2 value, and any higher kind the PermissionOption the user
 * picked. A granted result dismisses the loading dialog, and kind 2 also updates the
 * partial-access banner. Picking ordinal 0 asks for permissions again with a kind-2 instance, so
 * the answer returns through invoke(Boolean).
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible

class SimpleImagePickerCallbacks(
    private val activity: SimpleImagePickerActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // A null or non-Boolean argument makes the cast throw.
            0 -> invoke(p1 as Boolean)
            1 -> {
                val it = p1 as l6.z_2
                // When it.c.a is false, the controller is left as it was.
                if (it.c.a) {
                    activity.imagePickerController.requestModelBuild()
                }
            }
            2 -> invoke(p1 as Boolean)
            else -> {
                // Ordinal 0 asks for the permission again, ordinal 1 opens the app's system settings.
                when ((p1 as PermissionOption).ordinal) {
                    // Any ordinal above 1 does nothing.
                    0 -> activity.permissionState.requestPermissions(SimpleImagePickerCallbacks(activity, 2), false)
                    1 -> {
                        startActivity(
                            Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null),
                            )
                        )
                    }
                }
            }
        }
    }

    fun invoke(granted: Boolean) {
        when (kind) {
            0 -> {
                if (granted) {
                    activity.toolViewModel.dismissLoadingDialog()
                }
            }
            else -> {
                // The !! throws when binding is null.
                val binding = activity.binding!!
                binding.layoutUpdatePermission.isVisible = activity.permissionState.hasPartialMediaAccess()
                if (granted) {
                    activity.toolViewModel.dismissLoadingDialog()
                }
            }
        }
    }

    private fun startActivity(intent: Intent) = activity.startActivity(intent)
}
