package ixvelio.app.remove.melvovan.data.editor

import androidx.annotation.Keep
import model.BaseCategory

/**
 * A category of the layer editor's insert menu (graphics or background collections): its id, the
 * asset path of its thumbnail, its title, the thumbnail's size in pixels and the graphics it holds
 * (the graphic list file gives them; remote config's category list has none). Parsed by Gson from
 * remote config, the bundled fallback lists or the asset server's list file.
 */
@Keep
data class ImageGraphicCategory(
    override val id: String,
    val thumbnailPath: String?,
    val title: String?,
    val width: Int,
    val height: Int,
    val items: List<ImageGraphicShape>? = null,
) : BaseCategory
