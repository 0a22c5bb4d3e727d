package app.premium

import androidx.compose.runtime.Composer
import composables.SharedComposables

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
                val color = h1.s_2.b(h1.s_2.b, 0.4f)
                val shape = e0.h_2.a
                n0.c3_2.b(onClick, null, false, shape, color, 0L, 0.0f, 0.0f, null, null, PremiumComposables.surfaceContent, composer, 24576, 998)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ln.e0_2.b(onClick, null, false, null, null, SharedComposables.iconButtonContent, composer, 196608, 30)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
