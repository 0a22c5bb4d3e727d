package templateext

import ixvelio.app.remove.melvovan.data.template.Template

/** Width over height of the template's aspect ratio (1 when the height is 0). */
val Template.aspect: Float
    get() = if (aspectRatio.height == 0) 1f else aspectRatio.width.toFloat() / aspectRatio.height

/** The aspect ratio as a ConstraintLayout dimension ratio, "width:height". */
val Template.ratio: String
    get() = "${aspectRatio.width}:${aspectRatio.height}"
