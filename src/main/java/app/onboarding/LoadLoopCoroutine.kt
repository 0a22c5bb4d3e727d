package app.onboarding

class LoadLoopCoroutine(private val repository: androidx.compose.foundation.pager.PagerState) {
    suspend fun invoke() {
        // Always scrolls to page 2, whatever page the pager is on.
        repository.animateScrollToPage(2)
    }
}
