/*
 * Loads the cloth's thumbnail into the view model's background bitmap, and a null cloth sets that
 * bitmap to null, clearing it.
 */
package app.passport.editor

import androidx.core.net.toUri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.ClothItem

class LoadClothBackgroundBitmapCoroutine(private val viewModel: NorviTraEditorViewModel, private val cloth: ClothItem?) {
    suspend operator fun invoke() {
        viewModel.backgroundBitmap.update {
            cloth?.let { viewModel.bitmapUtils.loadBitmapFromUri(it.thumbnailUrl?.toUri()) }
        }
    }
}
