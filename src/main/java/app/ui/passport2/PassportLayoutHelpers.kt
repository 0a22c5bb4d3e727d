/*
 * Defines sizes and two small composables: a banner shown in a timed popup, and a handle-shaped
 * spacer.
 */
package app.ui.passport2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both sizes are in dp; diagonalSize works out to 25 × 2 / 2.4142137 ≈ 20.71.
 */
val iconSize = 25f
// iconSize * 2 / (1 + sqrt(2))
val diagonalSize = iconSize * 2f / 2.4142137f

@Composable
fun TimedBanner(
    endTimeMillis: Long,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Keyed on endTimeMillis, so a new end time creates a fresh TimeoutState.
    val timeoutState = remember(endTimeMillis) { TimeoutState(endTimeMillis) }

    // Shown in a popup anchored at its top middle.
    kotlin.jvm.internal.l_2.c(timeoutState, h0.k_2.TopMiddle) {
        Box(modifier) { content() }
    }
}

@Composable
fun squareSpacer(modifier: Modifier) {
    // The spacer is about 20.71 dp wide by 25 dp high before drawHandleShape is applied.
    Spacer(dh.m_2.q(modifier.size(diagonalSize.dp, iconSize.dp), drawHandleShape))
}
