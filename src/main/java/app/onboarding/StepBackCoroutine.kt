/*
 * Moves the pager back one page with animation, or, when already on page 0, calls onComplete
 * instead of scrolling; it returns after the animation ends.
 */
package app.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun StepBackCoroutine(
    pagerState: PagerState,
    onComplete: () -> Unit,
) {
    if (pagerState.currentPage > 0) {
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    } else {
        onComplete()
    }
}
