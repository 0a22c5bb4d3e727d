package app.colors

import androidx.compose.ui.graphics.Color

/** Colours that the onboarding names here: the survey's skip text (a mid grey). */
object ColorPalette {
    val textButton = Color(0xFF8A8A8A)
}
