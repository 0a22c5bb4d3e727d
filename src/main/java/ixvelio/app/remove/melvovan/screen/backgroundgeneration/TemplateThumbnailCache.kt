package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.billing.BitmapUtils
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Path of the cached thumbnail of a generated template, in the app's images folder and named by
 * the template's id; a template whose file exists is not generated again.
 */
val Template.cacheThumbnailName: String
    get() = BitmapUtils.getImagesDirectory() + "generated_template_" + id + ".png"
