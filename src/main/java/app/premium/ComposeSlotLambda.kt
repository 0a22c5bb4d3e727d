package app.premium

import androidx.compose.runtime.Composer
import composables.SharedComposables
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color

/**
 * Compose slot content. The variant picks which content is drawn, and both variants use the same
 * click handler.
 */
internal class ComposeSlotLambda(
    private val variant: Int,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Nothing changed: let the composer skip this group
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val color = Color.Black.copy(alpha = 0.4f)
                val shape = CircleShape
                Surface(onClick = onClick, shape = shape, color = color, content = PremiumComposables.surfaceContent)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                IconButton(onClick, content = SharedComposables.iconButtonContent)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
