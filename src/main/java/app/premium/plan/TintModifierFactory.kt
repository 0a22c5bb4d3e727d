/*
 * Returns the modifier with a cached tint drawing step that uses the current handle colour.
 */
package app.premium.plan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache

@Composable
fun TintModifierFactory(
    content: () -> Unit,
    isEnabled: Boolean,
    modifier: Modifier,
): Modifier {
    val color = LocalHandleColors.current.color
    // The callback is remembered by colour, content and isEnabled, so a recomposition with
    // unchanged inputs passes the same callback instance to drawWithCache.
    val onBuildDrawCache = remember(color, content, isEnabled) {
        TintDrawCallback(color, content, isEnabled)
    }
    return modifier.drawWithCache(onBuildDrawCache)
}
