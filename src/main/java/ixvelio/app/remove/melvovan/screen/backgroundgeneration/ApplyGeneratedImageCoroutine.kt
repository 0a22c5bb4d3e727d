/*
 * Upscales the template's background image through the view model, then opens the layer editor
 * with a copy of the template whose background image path is the upscaled URI; when upscaling
 * returns null the editor is not opened.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal suspend fun BackgroundGenerationActivity.applyGeneratedImage(item: Template) = with (viewModel) {
    setLoading(false)

    var uri: Uri? = null

    // The chained !! expects a background image with a path; the kind-0 click handler only gets
    // here after checking that path is an image file.
    uri = upscaleImage(item.background!!.image!!.path!!)

    // Loading is finished before the null check, so a failed upscale still clears it.
    finishLoading()

    if (uri == null) {
        return@with
    }

    startActivity(
        LayerEditorActivity.newIntent(
            this@applyGeneratedImage,
            item.copy(
                background = item.background!!.copy(
                    image = item.background!!.image!!.copy(
                        path = uri.toString()
                    )
                )
            ),
            false,
            false
        )
    )
}
