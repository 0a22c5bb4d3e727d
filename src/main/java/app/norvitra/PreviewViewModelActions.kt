package app.norvitra

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustParameter
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustType
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the passport preview (NorviTraEditorPreviewActivity) asks of its view model. */

/** The bitmap to show: the base one, or the filtered one blended over it. */
@Suppress("UNCHECKED_CAST")
val NorviTraEditorPreviewViewModel.previewImage: StateFlow<Bitmap?>
    get() = bitmapFlow as StateFlow<Bitmap?>

/** Next exports the preview, so it needs one. */
val NorviTraEditorPreviewViewModel.isNextEnabled: Flow<Boolean>
    get() = bitmapFlow.map { it != null }

/** Keeps the screen's photo and shows it unfiltered once read. */
fun NorviTraEditorPreviewViewModel.loadImage(data: NorviTraRemovedImageData) {
    removedImageData = data
    viewModelScope.launch {
        baseBitmap = withContext(Dispatchers.IO) { BitmapUtils.loadBitmapFromUri(data.objectUri) }
        applyFilter()
    }
}

/** A menu item was picked (null: the selection was cleared). */
fun NorviTraEditorPreviewViewModel.applyFilter(item: AdjustParameter?) {
    isEnableAutoLight = item?.property == AdjustType.AUTO_LIGHT
    if (item != null) {
        lightingStrength = item.value.toInt()
    }
    applyFilter()
}

/** The slider's value is the filter's opacity in percent. */
fun NorviTraEditorPreviewViewModel.adjustCurrentImage(value: Int) {
    applyOpacity(value)
}
