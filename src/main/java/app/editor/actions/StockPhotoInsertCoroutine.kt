/*
 * Builds an image layer from a stock photo via c_2.H with a fresh view id, and uses a fixed
 * fallback title when the built title is null or blank. It passes the uri through
 * toolViewModel.copyToLayerUri and adds the layer with the returned uri.
 */
package app.editor.actions

import android.view.View
import com.bumptech.glide.c_2
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class StockPhotoInsertCoroutine(
    private val photo: StockPhotoItem,
    private val activity: LayerEditorActivity
) {
    suspend fun invoke() {
        // A null build result or a null copied uri ends the insert with no layer added.
        val template = c_2.H(
            photo,
            activity.aspectRatio,
            View.generateViewId()
        ) ?: return
        val name = template.title.takeIf { !it.isNullOrBlank() } ?: "Unsplash"
        val uri = activity.toolViewModel.copyToLayerUri(template.uri) ?: return
        activity.addLayerDefaults(
            template.copy(
                uri = uri,
                title = name
            )
        )
    }
}
