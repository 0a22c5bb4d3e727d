package hq

import androidx.compose.ui.graphics.Color

/** Colours of the premium screen that are not gradients: card outlines and badges, switch track. */
object PremiumColors {
    /** gray in res/values/colors.xml */
    val Outline = Color(0xFF9AA0A6)

    /** brand in res/values/colors.xml */
    val Accent = Color(0xFF5B3CF5)
}
