/*
 * Forwards the controller, selection flag, text direction, enabled flag and modifier unchanged to
 * l_2.f, adding no layout or state.
 */
package app.premium.plan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection

@Composable
fun PremiumPlanOverlay(
    controller: HandleController,
    isSelected: Boolean,
    direction: ResolvedTextDirection,
    enabled: Boolean,
    modifier: Modifier,
) {
    kotlin.jvm.internal.l_2.f(controller, isSelected, direction, enabled, modifier)
}
