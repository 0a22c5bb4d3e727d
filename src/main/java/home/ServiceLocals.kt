package home

import androidx.compose.runtime.staticCompositionLocalOf
import app.home.popup.HomepageNavigator

/** The home's navigator, for the service cards and grids of app/compose/util/FileUtils.kt. */
val LocalServiceNavigator = staticCompositionLocalOf<HomepageNavigator> {
    error("No HomepageNavigator provided")
}

/** Told when the services bottom sheet has been shown. */
fun interface ServicesSheetController {
    fun onShown()
}

/** Without a provider the sheet's shown callback does nothing. */
val LocalServicesSheetController = staticCompositionLocalOf { ServicesSheetController { } }
