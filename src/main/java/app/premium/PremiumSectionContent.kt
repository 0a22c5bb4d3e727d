/*
 * Holds a modifier and a kind, and during composition draws PremiumSection for kind 0 or
 * SecondaryPremiumSection for any other kind.
 */
package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PremiumSectionContent(
    private val modifier: Modifier,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> PremiumSection(modifier)
            else -> SecondaryPremiumSection(modifier)
        }
    }
}
