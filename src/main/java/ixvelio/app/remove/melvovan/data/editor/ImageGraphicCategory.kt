package ixvelio.app.remove.melvovan.data.editor

import androidx.annotation.Keep
import model.BaseCategory

/**
 * A category of the layer editor's insert menu (graphics or background collections): its id, the
 * asset path of its thumbnail, its title and the thumbnail's size in pixels. Parsed by Gson from
 * remote config or the bundled fallback lists.
 */
@Keep
data class ImageGraphicCategory(
    override val id: String,
    val thumbnailPath: String?,
    val title: String?,
    val width: Int,
    val height: Int,
) : BaseCategory
