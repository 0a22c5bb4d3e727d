package app.billing

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import types.TypeHolder

class ImageGraphicCategoryListTypeToken : TypeHolder<List<ImageGraphicCategory>>()
