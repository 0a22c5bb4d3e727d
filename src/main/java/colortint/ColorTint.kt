package colortint

import graphics.Color
import androidx.compose.ui.graphics.a_2

/**
 * Combines [ColorTintColor.Color] with the given color.
 */
public object ColorTint : (Color) -> Color {
    public override fun invoke(color: Color): Color {
        // The tint constant is the first argument, the input color's value second.
        return Color(a_2.j(ColorTintColor.Color, color.value))
    }
}
