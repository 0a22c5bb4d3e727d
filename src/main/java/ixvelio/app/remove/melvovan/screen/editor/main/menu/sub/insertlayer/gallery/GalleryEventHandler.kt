/*
 * Routes three kinds of fragment events by kind: a permission result, a request to open the app's
 * system settings page, and a new picker state that refreshes the album list and restarts image
 * loading for the selected album.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.picker.ImagePickerUiModel

// kind: 0 = permission result, 1 = open app settings click, otherwise a new picker state
class GalleryEventHandler(
    val owner: GalleryFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A denied result does nothing, so the permission panel stays visible and no
                // albums load.
                val granted = value as Boolean
                if (granted) {
                    owner.binding.llPermission.visibility = View.GONE
                    owner.viewModel.loadAlbums()
                }
            }
            1 -> {
                owner.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // This builds a "package:" URI with the app's own package name, so the
                        // settings screen opens for this app.
                        data = Uri.fromParts("package", owner.requireActivity().packageName, null)
                    }
                )
            }
            else -> {
                val state = value as ImagePickerUiModel
                val categories = state.allAlbums
                // Both assignments trigger a rebuild of the album list through its observable
                // properties.
                owner.categoryController.albums = categories
                val selected = state.selectedAlbum
                owner.categoryController.selectedItem = selected
                // When no album is selected, the current loading job is left running.
                if (selected != null) {
                    // The previous album's collecting job is cancelled before the new one starts,
                    // so only the selected album feeds the grid.
                    owner.job?.cancel(null)
                    owner.job = owner.lifecycleScope.launch(block = AlbumSelectCoroutine(owner, selected))
                }
            }
        }
    }
}
