/*
 * Captures the arguments for one ProPlanItem row and draws that row when draw is called from a
 * composable. The optional suffix painter is passed through as it is, including null.
 */
package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

private class PremiumTextContent(
    private val painter: Painter,
    private val title: String,
    private val bg: Color,
    private val bgCircle: Color,
    private val modifier: Modifier,
    private val suffix: Painter?,
) {
    @Composable
    fun draw() {
        ProPlanItem(painter, title, bg, bgCircle, modifier, suffix)
    }
}
