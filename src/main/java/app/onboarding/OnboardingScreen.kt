/*
 * A two-step navigation flow: a survey that picks a service id, then a paged walkthrough for that
 * id. The survey forwards row clicks to ServiceModeSelector and restarts SurveyCompleteCoroutine
 * on goNext, handing it onNext, which navigates with the id in the route. The walkthrough resolves
 * its view model against the back stack entry's store and pages through WalkthroughPage with
 * swiping off. Its last Next writes shouldGoNext into the state, and NavigateAfterSplashCoroutine,
 * keyed on that flag, receives onClose. Each page keeps its own slider and tooltip state, which
 * SliderPicture reads for the divider line and tooltip offsets.
 */
package app.onboarding

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.compose.rememberNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import common.MultiLambda
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * The onboarding screen (R8's b_2.k): the nav graph of the survey and the chosen tool's
 * walkthrough ("walk_though/{service}", as app/rentato/ActionCallback's copy of the graph builder
 * names the routes, with NavGraphLambda's transitions and argument). The survey is SurveyViewModel
 * with ServiceModeSelector, the skip action (MultiLambda kind 22) and SurveyCompleteCoroutine; the
 * walkthrough is WalkthroughViewModel (its SavedStateHandle's "service" is the route's argument)
 * over a pager of before/after pictures, whose last Next sets shouldGoNext, and
 * NavigateAfterSplashCoroutine after it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingScreen(onClose: () -> Any?) {
    // rememberNavController keeps one controller across recompositions; both destinations navigate
    // and pop through it.
    val navController = rememberNavController()
    // Starts at "survey"; the four NavGraphLambda values are cast to the receiver-typed lambda
    // types these NavHost parameters require.
    NavHost(
        navController, "survey",
        enterTransition = NavGraphLambda.enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = NavGraphLambda.exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        popEnterTransition = NavGraphLambda.popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        popExitTransition = NavGraphLambda.popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    ) {
        // The chosen id is spliced into the route, e.g. "remove_background" gives
        // "walk_though/remove_background", which fills the {service} placeholder below.
        composable("survey") { SurveyScreen { navController.navigate("walk_though/$it") } }
        // The {service} segment is declared as a nav argument configured by
        // NavGraphLambda.argumentSetup.
        composable("walk_though/{service}", listOf(navArgument("service", NavGraphLambda.argumentSetup as NavArgumentBuilder.() -> Unit))) {
            WalkthroughScreen(it, navController, onClose)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun SurveyScreen(onNext: (String) -> Unit) {
    // The cast succeeds only when the screen is hosted in a ComponentActivity; any other context
    // throws ClassCastException.
    val activity = LocalContext.current as androidx.activity.ComponentActivity
    // Obtained with the activity as owner and remembered, so the survey's view model is
    // activity-scoped rather than tied to the nav entry.
    val viewModel = remember { activity.getViewModel<SurveyViewModel>() }
    val state = (viewModel.uiState as StateFlow<SurveyUiState>).collectAsState()
    // Keyed on goNext: the effect restarts each time that flag changes, with the value captured at
    // that moment.
    LaunchedEffect(state.value.goNext, block = SurveyCompleteCoroutine(state.value.goNext, viewModel, onNext, state as State<*>, null) as suspend CoroutineScope.() -> Unit)
    Surface(Modifier.fillMaxSize()) { Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.onboarding_survey_title))
        // Fixed order of service ids and their label strings; the id is what ServiceModeSelector
        // receives on click.
        listOf(
            "remove_object" to R.string.banner_removal_title, "remove_background" to R.string.banner_remove_background_title,
            "enhance_image" to R.string.banner_enhance_title, "anime" to R.string.banner_anime_title,
        ).forEach { (id, label) ->
            Column(Modifier.clickable { ServiceModeSelector(viewModel, id) }) {
                // The second flag is true only for "remove_object"; the third is true only for the
                // row whose id equals the selected service.
                ArrowCardContent(stringResource(label), id == "remove_object", state.value.selectedService == id)
            }
        }
        TextButton(onClick = { MultiLambda(viewModel, 22).invoke() }) { TooltipContentLambda.textButtonContentInstance(this) }
    } }
}

@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun WalkthroughScreen(entry: NavBackStackEntry, navController: NavHostController, onClose: () -> Any?) {
    val activity = LocalContext.current as androidx.activity.ComponentActivity
    // Keyed on the entry and stored in that entry's ViewModelStore with its default creation
    // extras, so the view model lives as long as this destination does.
    val viewModel = remember(entry) {
        resolveViewModel(WalkthroughViewModel::class, entry.viewModelStore, null, entry.defaultViewModelCreationExtras, null, activity.getKoinScope(), null)
    }
    // Held as the mutable flow so that the last Next can write the finished state directly.
    val uiState = viewModel.uiState as MutableStateFlow<WalkthroughUiState>
    val state by uiState.collectAsState()
    // Restarts whenever shouldGoNext changes; onClose is wrapped to return Unit to fit the
    // coroutine's callback type.
    LaunchedEffect(state.shouldGoNext, block = NavigateAfterSplashCoroutine(state.shouldGoNext, activity, { onClose(); Unit }, null) as suspend CoroutineScope.() -> Unit)
    val pages = state.walkthroughData as List<WalkthroughData>
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    // Re-launched on every page change with the pager state.
    LaunchedEffect(pagerState.currentPage, block = WalkthroughLaunchLogger(pagerState, null) as suspend CoroutineScope.() -> Unit)
    // The top back button and the system back get the same scope, pager and nav pop, and differ
    // only in the kind number, 1 here and 0 below.
    val back = OnboardingActionLambda(1, scope, pagerState) { navController.popBackStack(); Unit }
    BackHandler(onBack = OnboardingActionLambda(0, scope, pagerState) { navController.popBackStack(); Unit })
    Surface(Modifier.fillMaxSize()) { Column(Modifier.padding(16.dp)) {
        Row { IconButton(onClick = back) { OnboardingContentLambda.backButtonContent() } }
        // With swiping off, pages move only when code scrolls pagerState, as the Next button does.
        HorizontalPager(pagerState, Modifier.weight(1f), userScrollEnabled = false) { page ->
            WalkthroughPage(pages[page], page == pagerState.currentPage)
        }
        // With 3 pages, last is true on page 2; an empty list gives -1, so last is never true
        // there.
        val last = pagerState.currentPage == pages.size - 1
        SpinnerWrapper(stringResource(R.string.common_next), {
            // Before the last page, Next hands the current index to LaunchActionLambda; on the
            // last page it writes the finished state instead.
            if (!last) {
                LaunchActionLambda(scope, pagerState, pagerState.currentPage).invoke()
            } else {
                // As R8's DispatchLambda kind 27: the walkthrough is done.
                uiState.value = WalkthroughUiState(state.walkthroughData, state.service, true)
                // Logged after shouldGoNext is set, naming the zero-based page, e.g. "step_2" on
                // the third page.
                Firebase.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_NEXT", Bundle().apply { putString("step", "step_" + pagerState.currentPage) })
            }
        }, last, Modifier.padding(top = 16.dp), MaterialTheme.colorScheme.primary, Color.White)
    } }
}

/**
 * One walkthrough page: the before/after picture split by the slider (ConstraintsBoxContent), whose
 * handle bounces into place when the page shows (bounceAnimation) and then shows the "move the
 * slider" tooltip above it, and the page's prompt.
 */
@Composable
private fun WalkthroughPage(data: WalkthroughData, current: Boolean) {
    val context = LocalContext.current
    // Both images are decoded from app assets once per data item; use closes each stream even if
    // decoding throws.
    val before = remember(data) { context.assets.open(data.beforeImagePath).use { BitmapFactory.decodeStream(it) }.asImageBitmap() }
    val after = remember(data) { context.assets.open(data.afterImagePath).use { BitmapFactory.decodeStream(it) }.asImageBitmap() }
    // Starts at FiftyDpSupplier.DEFAULT() and is shared by the picture, the divider line and the
    // tooltip of this page.
    val slider = remember { mutableFloatStateOf(FiftyDpSupplier.DEFAULT()) }
    val tooltip = remember { mutableStateOf(false) }
    // Re-launched each time the page becomes or stops being current, with the slider and tooltip
    // states to animate.
    LaunchedEffect(current) { bounceAnimation(true, current, slider, tooltip) }
    Column {
        SliderPicture(before, after, slider, tooltip, Modifier.weight(1f).fillMaxWidth())
        Spacer(Modifier.padding(top = 16.dp))
        Text(stringResource(data.titleResId), style = MaterialTheme.typography.titleLarge)
    }
}

/** The picture with the slider's line at its place and the tooltip over it. */
@Composable
private fun SliderPicture(before: ImageBitmap, after: ImageBitmap, slider: MutableFloatState, tooltip: MutableState<Boolean>, modifier: Modifier) {
    val configuration = LocalConfiguration.current
    Box(modifier) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // The slider goes in as a getter and setter pair, so the picture reads and writes the
            // same state that places the line and tooltip.
            ConstraintsBoxContent(before, ContentScale.Fit, { slider.floatValue }, { slider.floatValue = it }, after, DefaultAlpha, null, FilterQuality.Low)
        }
        // A 2dp white divider whose x offset ScreenWidthOffsetLambda derives from the screen
        // configuration and the slider value.
        Box(Modifier.offset(ScreenWidthOffsetLambda(0, configuration, slider)).width(2.dp).fillMaxHeight().background(Color.White))
        // Shown only while the tooltip state is true, offset by the same lambda with kind 1.
        AnimatedVisibility(tooltip.value, Modifier.offset(ScreenWidthOffsetLambda(1, configuration, slider))) { TooltipContentLambda.tooltipContentInstance(this) }
    }
}
