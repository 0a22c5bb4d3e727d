/*
 * Supplies the given ViewConfiguration to everything composed inside. It then hands l_2.g a
 * semantics-decorated modifier, a ControllerCallback built with 12, and isHighlighted. The
 * semantics are built from the controller and both flags, and mergeDescendants is false, so child
 * semantics nodes stay separate.
 */
package app.premium.plan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.semantics

@Composable
fun PremiumPlanHost(
    viewConfiguration: ViewConfiguration,
    modifier: Modifier,
    isHighlighted: Boolean,
    controller: HandleController,
    isYearly: Boolean,
) {
    CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
        kotlin.jvm.internal.l_2.g(
            modifier.semantics(
                mergeDescendants = false,
                properties = HandleSemantics(controller, isYearly, isHighlighted),
            ),
            ControllerCallback(controller, 12),
            isHighlighted,
        )
    }
}
