/*
 * Composable holder that passes its layout flags, colors, slot lambdas and modifier unchanged to
 * c_2.h, so the arguments are fixed when the holder is built and read again on each composition.
 */
package app.home.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2

class ScreenContent(
    private val isCompact: Boolean,
    private val showActions: Boolean,
    private val navigationIcon: () -> Unit,
    private val containerColor: Long,
    private val contentColor: Long,
    private val actions: () -> Unit,
    private val title: () -> Unit,
    private val content: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        c_2.h(isCompact, showActions, navigationIcon, containerColor, contentColor, actions, title, content, modifier)
    }
}
