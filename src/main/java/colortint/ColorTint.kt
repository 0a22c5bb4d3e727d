/*
 * Acts as a stateless color transform: each call layers the fixed ColorTintColor.Color over the
 * argument with compositeOver and returns the blend.
 */
package colortint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Combines [ColorTintColor.Color] with the given color.
 */
public object ColorTint : (Color) -> Color {
    public override fun invoke(color: Color): Color {
        return ColorTintColor.Color.compositeOver(color)
    }
}
