/*
 * Builds a cached draw step that tints drawn content with the given colour.
 */
package app.premium.plan

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class TintDrawCallback(
    private val color: Color,
    private val content: () -> Unit,
    private val isEnabled: Boolean,
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(p1: CacheDrawScope): DrawResult {
        // The value passed to l_2.m is half the current width. For example, a 48px-wide area gives
        // 24f.
        val cornerRadius = p1.size.width / 2.0f
        val image = kotlin.jvm.internal.l_2.m(p1, cornerRadius)

        // SrcIn draws the tint colour only where the source has alpha, so shapes keep their
        // outline but take a single colour.
        val filter = ColorFilter.tint(color, BlendMode.SrcIn)

        return p1.onDrawWithContent(TintedContentDrawer(content, isEnabled, image, filter))
    }
}
