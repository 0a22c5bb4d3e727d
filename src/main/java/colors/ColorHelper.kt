package colors

import androidx.core.graphics.ColorUtils

/** Colour helpers of the text editor. */
object ColorHelper {

    /** [color] with its alpha replaced by [alpha] (0..255), e.g. a hint colour from the text colour. */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha.coerceIn(0, 255))
}
