/*
 * Stores the arguments for a PremiumToggle and forwards them unchanged when invoked during
 * composition. This lets the toggle be passed around as a ready-made composable block, and the Int
 * title goes straight through without change.
 */
package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PremiumToggleContent(
    private val title: Int,
    private val checked: Boolean,
    private val onCheckedChange: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        PremiumToggle(
            title = title,
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
        )
    }
}
