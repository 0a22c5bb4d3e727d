package ixvelio.app.remove.melvovan.screen.home.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Thumbnail loading and grid sizing of the home template cells: the rendered (cached) template
 * thumbnail of [HomeTemplateHelper] shown with Glide.
 */
object HomeTemplateAdapter {
    @JvmStatic
    fun loadThumbnail(view: HomeTemplateItemView, item: Template, width: Int, listener: RequestListener<Drawable>) {
        HomeTemplateHelper.loadThumbnail(view, item, width) { uri ->
            view.post {
                Glide.with(view).load(uri).listener(listener).into(view.binding.viewThumbnail)
            }
            Unit
        }
    }

    @JvmStatic
    fun findGridItemSize(gridCol: String, aspect: Float): Pair<Int, Int>? {
        @Suppress("UNCHECKED_CAST")
        return HomeTemplateHelper.gridItemSize(gridCol, aspect) as Pair<Int, Int>?
    }
}
