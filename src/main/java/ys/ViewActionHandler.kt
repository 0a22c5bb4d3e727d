package ys

import android.net.Uri
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import ixvelio.app.remove.R

/**
 * The thumbnail callback of the template cells (R8 lambda group): shows the rendered thumbnail
 * [Uri] in the cell's view_thumbnail image, on the main thread. Kind 1 is the white template
 * list cell, kind 4 the home white cell; both look the image up the same way.
 */
class ViewActionHandler(private val view: View, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        view.post {
            val image = view.findViewById<ImageView>(R.id.view_thumbnail) ?: return@post
            val request = ImageRequest.Builder(image.context).data(uri).target(image).build()
            image.context.imageLoader.enqueue(request)
        }
    }
}
