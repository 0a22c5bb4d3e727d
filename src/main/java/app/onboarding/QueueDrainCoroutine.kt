/*
 * Steps a pager back one page per run. onDrained is called only once the pager is already on the
 * first page.
 */
package app.onboarding

class QueueDrainCoroutine(private val repository: androidx.compose.foundation.pager.PagerState, private val onDrained: () -> Unit) {

    suspend fun run() {
        val state = repository

        // On page 2 it scrolls to 1 and returns without calling onDrained.
        if (state.currentPage > 0) {
            val i = state.currentPage - 1
            state.animateScrollToPage(i)
            return
        }
        onDrained()
    }
}
