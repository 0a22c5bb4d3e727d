package androidx.compose.ui.platform

import androidx.core.view.isVisible
import androidx.paging.PagingData
import eq.ImageItem
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.restyle.RestyleActivity
import app.restyle2.RestyleUiState
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8-merged group of the app's FlowCollectors: `m3_2(target, kind)`, the target being the screen
 * that collects.
 * - 3: ImagePickerActivity, album images: each PagingData goes to the picker controller.
 * - 4: SimpleImagePickerActivity, album images: each PagingData goes to the picker controller.
 * - 5: EditBackgroundFragment, history size: refreshes the undo/redo buttons.
 * - 6: RestyleActivity, restyle state: the activity applies it.
 * - 7: SettingActivity, pro-user flag: the unlock-pro banner shows only for non-pro users.
 */
class m3_2(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (target as ImagePickerActivity).imagePickerController.submitData(value as PagingData<ImageItem>)
            4 -> (target as SimpleImagePickerActivity).imagePickerController.submitData(value as PagingData<ImageItem>)
            // The history size itself is not needed: the buttons read the view model's stacks.
            5 -> (target as EditBackgroundFragment).updateButtonStates()
            6 -> (target as RestyleActivity).applyState(value as RestyleUiState)
            7 -> (target as SettingActivity).binding.closeButton.isVisible = !(value as Boolean)
            else -> {}
        }
    }
}
