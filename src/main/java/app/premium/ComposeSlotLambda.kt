package app.premium

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Compose slot content. The variant picks which content is drawn, and both variants use the same
 * click handler.
 */
internal class ComposeSlotLambda(
    private val variant: Int,
    private val onClick: () -> Unit,
) {

    // The paywall's close button: the premium screen's close icon (CloseIconContent.Close) on a
    // dark translucent circle, or in a plain icon button.
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                val color = Color.Black.copy(alpha = 0.4f)
                val shape = CircleShape
                Surface(onClick = onClick, shape = shape, color = color) { CloseIconContent.Close() }
            }
            else -> {
                IconButton(onClick = onClick) { CloseIconContent.CloseSecondary() }
            }
        }
    }
}
