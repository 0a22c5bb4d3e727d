package extensions

import ixvelio.app.remove.melvovan.data.template.Template
import templateext.aspect

/** Width over height of the template's aspect ratio (templateext.aspect: 1 when the height is 0). */
fun Template.ratio(): Float = aspect
