/*
 * One Function1 serves several navigation callbacks, and kind picks which one. The companion
 * instances use kinds 3 to 6 for the enter, exit, pop-enter and pop-exit transitions and kind 7
 * for argument setup. invoke casts its untyped argument to the scope that kind expects and returns
 * the transition it builds. For kinds 0 to 2 and for argument setup it returns Unit.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

class NavGraphLambda(private val kind: Int) : Function1<Any, Any> {

    override operator fun invoke(p: Any): Any {
        // The casts are unchecked, so a caller must pass the type its kind expects or a
        // ClassCastException follows.
        when (kind) {
            0, 1, 2 -> Unit
            3 -> return composableDestination(p as AnimatedContentTransitionScope<NavBackStackEntry>)
            4 -> return dialogDestination(p as AnimatedContentTransitionScope<NavBackStackEntry>)
            5 -> return composableDestination(p as AnimatedContentTransitionScope<NavBackStackEntry>)
            6 -> return dialogDestination(p as AnimatedContentTransitionScope<NavBackStackEntry>)
            else -> {
                // Every kind not listed above, including 7 and negative values, treats p as a
                // NavArgumentBuilder and makes the argument a string.
                val nav = p as NavArgumentBuilder
                nav.type = NavType.StringType
            }
        }
        return Unit
    }

    /**
     * Kind 3 slides in toward Start; any other caller, here kind 5, slides in toward End.
     */
    private fun composableDestination(p: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        if (this.kind != 3) {
            val enterTransition = p.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
            return enterTransition
        }
        val enterTransition = p.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        return enterTransition
    }

    /**
     * Kind 4 slides out toward Start; any other caller, here kind 6, slides out toward End.
     */
    private fun dialogDestination(p: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        if (this.kind != 4) {
            val exitTransition = p.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            return exitTransition
        }
        val exitTransition = p.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        return exitTransition
    }

    companion object {
        /**
         * Fixed instances, so each callback reuses one object and does not allocate on every call.
         */
        val enterTransition: NavGraphLambda = NavGraphLambda(3)
        val exitTransition: NavGraphLambda = NavGraphLambda(4)
        val popEnterTransition: NavGraphLambda = NavGraphLambda(5)
        val popExitTransition: NavGraphLambda = NavGraphLambda(6)
        val argumentSetup: NavGraphLambda = NavGraphLambda(7)
    }
}
