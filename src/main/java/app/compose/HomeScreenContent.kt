package app.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

/**
 * Kind 0 renders the home content, any other kind the status bar content, both sharing the
 * activity and navController.
 */
class HomeScreenContent(
    private val activity: NorviTraHomeComposeActivity,
    private val navController: NavHostController,
    private val kind: Int
) {

    @Composable
    fun renderContent() {
        when (kind) {
            0 -> NorviTraHomeComposeActivity.HomeContent(activity, navController)
            else -> NorviTraHomeComposeActivity.StatusBarContent(activity, navController)
        }
    }
}
