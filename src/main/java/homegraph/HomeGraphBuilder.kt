package homegraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.compose.HomeNavGraphContent
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

/**
 * The passport maker's navigation graph (HomeActivityContent's NavHost, start "home"): "home"
 * picks the country, "template" the document template of that country (HomeNavGraphContent
 * kinds 0 and 1). [kind] is the R8 lambda group's case (14).
 */
class HomeGraphBuilder(
    private val kind: Int,
    private val activity: NorviTraHomeComposeActivity,
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("home") { HomeNavGraphContent(activity, navController, 0).composeRoute(this, it) }
        builder.composable("template") { HomeNavGraphContent(activity, navController, 1).composeRoute(this, it) }
    }
}
