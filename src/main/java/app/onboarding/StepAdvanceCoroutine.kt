/*
 * Suspends while the pager animates to page index 1, an absolute page rather than one step forward
 * from the current page.
 */
package app.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun StepAdvanceCoroutine(pagerState: PagerState) {
    pagerState.animateScrollToPage(1)
}
