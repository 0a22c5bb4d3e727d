package app.premium

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private class PreventInputCoroutine(
    private val store: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    // Scrolls again and again, blocking user input while each scroll runs
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop never ends on its own and stops only when the coroutine is cancelled.
        do {
            val launcher = kotlin.jvm.internal.z_2()
            store.scroll(MutatePriority.PreventUserInput, PreventInputBlock(launcher, null))
        } while (true)
    }
}
