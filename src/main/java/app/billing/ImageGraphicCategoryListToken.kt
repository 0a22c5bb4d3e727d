/*
 * Gson type token that keeps List<ImageGraphicCategory>'s element type past erasure.
 */
package app.billing

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import com.google.gson.reflect.TypeToken

class ImageGraphicCategoryListToken : TypeToken<List<ImageGraphicCategory>>()
