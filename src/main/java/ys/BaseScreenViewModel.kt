package ys

import android.content.Context
import app.billing.BitmapUtils
import app.melvovan.TemplateHost
import app.remove.background.RemoveRepository
import auth.ApiCallChannel
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * View model of the cutout home screen: the template screen base plus the template API holder and
 * the remove repository it reads from.
 */
class BaseScreenViewModel(
    @JvmField val host: TemplateHost,
    @JvmField val removeRepository: RemoveRepository,
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCallChannel,
) : BaseScreenController(bitmapHandler, subscriptionRepository, context, call)
