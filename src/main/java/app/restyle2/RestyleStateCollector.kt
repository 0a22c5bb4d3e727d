package app.restyle2

import androidx.compose.ui.platform.m3_2
import ixvelio.app.remove.screen.restyle.RestyleActivity

/**
 * Suspends for as long as the view model's state flow is collected, handing each value to the
 * collector built for this activity.
 */
internal suspend fun collectRestyleState(activity: RestyleActivity) {
    activity.viewModel().state.collect(m3_2(activity, 6))
}
