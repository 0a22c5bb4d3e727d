/*
 * Loads the given cloth's thumbnail into the view model's front bitmap; unlike the background
 * loader, the cloth here cannot be null.
 */
package app.passport.editor

import androidx.core.net.toUri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.ClothItem

class LoadClothFrontBitmapCoroutine(private val viewModel: NorviTraEditorViewModel, private val cloth: ClothItem) {
    suspend operator fun invoke() {
        viewModel.frontBitmap.update { viewModel.bitmapUtils.loadBitmapFromUri(cloth.thumbnailUrl?.toUri()) }
    }
}
