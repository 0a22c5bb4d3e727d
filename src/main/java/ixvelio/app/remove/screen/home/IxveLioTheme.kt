package ixvelio.app.remove.screen.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Compose theme: Material 3 in the app's dark scheme with its pink accent. */
@Composable
fun IxveLioTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = Color(0xFFFF1DC0),
            background = Color(0xFF111111),
            surface = Color(0xFF1E1E1E),
        ),
        content = content,
    )
}
