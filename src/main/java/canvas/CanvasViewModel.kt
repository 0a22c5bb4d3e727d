package canvas

import android.content.Context
import app.billing.BitmapUtils
import app.billing.ImageProcessor
import app.lanrevan.PremiumViewModel
import auth.ApiCallChannel
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * View model of the remove-background canvas (Koin definition 13): the shared four dependencies and
 * the image processor of the remove-background screens. No screen of the app reads it under this
 * name.
 */
class CanvasViewModel(
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCallChannel,
    @JvmField val imageProcessor: ImageProcessor,
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, call)
