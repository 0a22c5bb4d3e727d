package extensions

import ixvelio.app.remove.melvovan.data.template.Template

/** Width over height of the template's aspect ratio. */
fun Template.ratio(): Float = aspectRatio.width.toFloat() / aspectRatio.height
