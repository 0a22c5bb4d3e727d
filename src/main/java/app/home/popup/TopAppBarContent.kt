/*
 * Composable row content that, when not compact, shows c_2.q with the navigation icon, or c_2.l
 * with the colors, icon and actions when actions are enabled, then always a circular Surface whose
 * click runs title.
 */
package app.home.popup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.bumptech.glide.c_2
import h1.s_2

class TopAppBarContent(
    private val isCompact: Boolean,
    private val showActions: Boolean,
    private val navigationIcon: () -> Unit,
    private val containerColor: Long,
    private val contentColor: Long,
    private val actions: () -> Unit,
    private val title: () -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Compact mode skips both branches, which leaves only the Surface.
        if (!isCompact) {
            if (!showActions) {
                c_2.q(navigationIcon)
            } else {
                c_2.l(containerColor, contentColor, navigationIcon, actions)
            }
        }
        val g1 = s_2.g
        val a1 = CircleShape
        Surface(onClick = title, shape = a1, color = g1, content = PlaceholderLambda.content)
    }
}
