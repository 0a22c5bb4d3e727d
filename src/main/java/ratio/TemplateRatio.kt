package ratio

import ixvelio.app.remove.melvovan.data.template.Template

/** A template's aspect ratio as width over height (0 when its height is 0). */
object TemplateRatio {
    @JvmStatic
    fun aspectRatio(template: Template): Float {
        val ratio = template.aspectRatio
        return if (ratio.height == 0) 0f else ratio.width.toFloat() / ratio.height
    }
}
