package navgraph

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabDefaults
import model.StickerTabData

/**
 * The sticker tool's opening (the editor's tool change, DispatchLambda kind 28, launches it for
 * STICKERS): once the view model's sticker list has loaded (backend or the bundled fallback), the
 * sticker menu shows the recent-stickers tab followed by the loaded tabs.
 */
class AppNavGraphHelper(private val activity: EditorActivity) {

    suspend operator fun invoke() {
        val viewModel = activity.toolViewModel
        viewModel.initJob.join()
        activity.toolMenu.menuSticker.showTabs(StickerTabData(listOf(StickerTabDefaults.defaultTab) + viewModel.stickerTabs))
    }
}
