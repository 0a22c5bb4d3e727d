/*
 * Composable entry for the home activity, layered by kind: any kind other than 0 or 1 delegates to
 * kind 1, and kind 1 wraps kind 0 in AppTheme. Kind 0 builds the navigation host starting at the
 * "home" route and keeps a new-intent listener registered.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import homegraph.HomeGraphBuilder
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import theme.AppTheme

class HomeActivityContent(
    private val activity: NorviTraHomeComposeActivity,
    private val kind: Int
) {

    @Composable
    fun renderContent() {
        when (kind) {
            0 -> {
                val home = rememberNavController()
                NavHost(home, "home", builder = HomeGraphBuilder(14, activity, home))
                // The effect is keyed on Unit, so the listener is added once when this enters
                // composition and removed when it leaves, not on each recomposition.
                DisposableEffect(Unit) {
                    TemplateSelectAction(activity, 2).invoke(this) as DisposableEffectResult
                }
            }

            1 -> AppTheme { HomeActivityContent(activity, 0).renderContent() }
            else -> HomeActivityContent(activity, 1).renderContent()
        }
    }
}
