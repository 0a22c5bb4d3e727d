/*
 * Navigation route body that shows the activity's home content for kind 0 or its status bar
 * content for any other kind. Both receive the same NavHostController, so they navigate within one
 * back stack.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class HomeNavGraphContent(
    private val activity: NorviTraHomeComposeActivity,
    private val navController: NavHostController,
    private val kind: Int
) {

    @Composable
    fun composeRoute(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> NorviTraHomeComposeActivity.HomeContent(activity, navController)
            else -> NorviTraHomeComposeActivity.StatusBarContent(activity, navController)
        }
    }
}
