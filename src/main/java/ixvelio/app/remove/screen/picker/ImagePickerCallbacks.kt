/*
 * Routes one (Any?) -> Unit callback by the kind fixed at construction. Kinds 0, 1 and 3 read the
 * argument as a granted Boolean, kind 2 as paging load states, and any higher kind as the
 * PermissionAction the user picked. Picking ordinal 0 asks for permissions again with a new kind-3
 * instance, so the answer comes back through invoke(Boolean).
 */
package ixvelio.app.remove.screen.picker

import androidx.paging.CombinedLoadStates
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.update

class ImagePickerCallbacks(
    private val activity: ImagePickerActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // A null or non-Boolean argument makes the cast throw.
            0 -> invoke(p1 as Boolean)
            1 -> invoke(p1 as Boolean)
            2 -> {
                val it = p1 as CombinedLoadStates
                // Rebuilds only when the append side reports no further pages, as after the last
                // page loads. Every other load-state change is ignored.
                if (it.append.endOfPaginationReached) {
                    activity.imagePickerController.requestModelBuild()
                }
            }
            3 -> invoke(p1 as Boolean)
            else -> {
                // Ordinal 0 asks for the permission again, ordinal 1 opens the app's system settings.
                when ((p1 as PermissionAction).ordinal) {
                    // The kind-3 instance sends the new result to the else branch of
                    // invoke(Boolean), which also refreshes the partial-access banner.
                    0 -> activity.permissionManager.requestPermissions(ImagePickerCallbacks(activity, 3), false)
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
                    activity.toolViewModel.refreshAlbums()
                }
            }
            // Sets the loading flag whether or not access was granted.
            1 -> activity.toolViewModel.loadingState.update { true }
            else -> {
                // The !! throws when binding is null, so this branch needs a live binding.
                val binding = activity.binding!!
                binding.layoutUpdatePermission.isVisible = activity.permissionManager.hasPartialAccess()
                if (granted) {
                    activity.toolViewModel.refreshAlbums()
                }
            }
        }
    }

    private fun startActivity(intent: Intent) = activity.startActivity(intent)
}
