package colortint

import androidx.compose.ui.graphics.Color

/** The tint ColorTint lays over a colour; no file gives its value, so it is clear (the colour comes back as it was). */
object ColorTintColor {
    val Color: Color = androidx.compose.ui.graphics.Color.Transparent
}
