/*
 * Builds an image layer from a graphic shape via c_2.G with a fresh view id, and uses a fixed
 * fallback title when the built title is null or blank. It passes the uri through
 * toolViewModel.copyToLayerUri and adds the layer with the returned uri.
 */
package app.editor.actions

import android.view.View
import com.bumptech.glide.c_2
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ImageShapeInsertCoroutine(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity
) {
    suspend fun invoke() {
        val template = c_2.G(
            shape,
            activity.aspectRatio,
            View.generateViewId()
        )
        val name = template.title.takeIf { !it.isNullOrBlank() } ?: " Graphic"
        // A null uri from copyToLayerUri ends the insert with no layer added.
        val uri = activity.toolViewModel.copyToLayerUri(template.uri) ?: return
        activity.addLayerDefaults(
            template.copy(
                uri = uri,
                title = name,
            )
        )
    }
}
