package app.ui2

import ixvelio.app.remove.melvovan.data.template.Template

/** Small UI helpers R8 merged into one holder; only the members the app's code calls are here. */
object UiHelpers {
    /** The template's aspect ratio as a ConstraintLayout dimension ratio, "width:height". */
    @JvmStatic
    fun getAspectRatioLabel(template: Template): String =
        "${template.aspectRatio.width}:${template.aspectRatio.height}"
}
