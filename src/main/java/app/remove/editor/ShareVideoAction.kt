package app.remove.editor

import anime.editor.ShareTarget
import com.bumptech.glide.f_2

/**
 * Shares the saved video to [target]; RestorationViewModel.saveVideo runs it once the gallery copy
 * exists. (R8 merged it into PickerDeferredAction as kind 2, a group that leans on many screens.)
 */
class ShareVideoAction(
    private val viewModel: RestorationViewModel,
    private val target: ShareTarget,
) : () -> Unit {
    override fun invoke() {
        // A null gallery path is passed on as an empty string rather than skipping the share.
        val path = viewModel.uiState13.value.videoGalleryPath ?: ""
        f_2.k0(viewModel.restorationRepository.context, path, "video/*", target)
    }
}
