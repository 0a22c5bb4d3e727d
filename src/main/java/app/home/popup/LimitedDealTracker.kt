package app.home.popup

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Told about the clicks on a limited deal popup or banner: close and buy.
 */
interface LimitedDealTracker {
    fun onCloseClicked()

    fun onBuyClicked()
}

/**
 * The tracker of the screen showing the deal. The screen must provide one; reading it without a
 * provider throws.
 */
val LocalLimitedDealTracker = staticCompositionLocalOf<LimitedDealTracker> {
    error("CompositionLocal LocalLimitedDealTracker not present")
}
