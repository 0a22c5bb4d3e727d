package app.common

import android.content.Context
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import auth.ApiCallChannel
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * The plain view model Koin builds for a screen with no view model of its own (the default
 * definition), and the base of the subscription presenter, which is initialized before use.
 */
open class BaseViewModel(
    bitmapUtils: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiCallChannel: ApiCallChannel,
) : PremiumViewModel(bitmapUtils, subscriptionRepository, context, apiCallChannel) {

    /** Starts loading the user's usage level, as loadUsage does for the other premium view models. */
    fun initialize() {
        loadUsage()
    }
}
