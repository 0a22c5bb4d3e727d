package dialogs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ixvelio.app.remove.screen.picker.PermissionAction
import ixvelio.app.remove.screen.picker.UpdatePermissionSheet

/**
 * Shows the pickers' update-permission sheet (ImagePickerClickListener, SimpleImagePickerClickListener).
 * The sheet answers under "update_permission" with "selected_option" (PermissionOptionClickListener:
 * 0 more photos, 1 settings); that answer goes to onOption as a PermissionAction while owner lives.
 */
object AppContextHolder {
    @JvmStatic
    fun showPermissionSheet(owner: LifecycleOwner, fragmentManager: FragmentManager, onOption: (PermissionAction) -> Unit) {
        fragmentManager.setFragmentResultListener("update_permission", owner) { _, result ->
            onOption(PermissionAction.entries[result.getInt("selected_option")])
        }
        UpdatePermissionSheet().show(fragmentManager, "UpdatePermissionSheet")
    }
}
