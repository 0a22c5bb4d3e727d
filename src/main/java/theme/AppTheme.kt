package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The passport maker's Compose theme (HomeActivityContent kind 1): Material 3's defaults. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
