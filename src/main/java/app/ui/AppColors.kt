package app.ui

import androidx.compose.ui.graphics.Color

/** The app's shared Compose text colors. */
object AppColors {
    /** Secondary text: subtitles, periods and struck-through prices (res/values/colors.xml gray). */
    val SecondaryText = Color(0xFF9AA0A6)
}
