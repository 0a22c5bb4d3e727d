package ys

import android.content.Context
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import auth.ApiCallChannel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View-model base of the template screens (the cutout home and a template category): the template
 * categories they show, which a returning editor result replaces by id.
 */
open class BaseScreenController(
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCallChannel,
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, call) {

    @JvmField
    val templateCategories = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())

    /** The shown categories as the screens collect them. */
    val events: MutableStateFlow<List<MelvoVanHomeTemplateCategory>>
        get() = templateCategories

    /** The shown categories as the category screen replaces them. */
    val categoriesState: MutableStateFlow<List<MelvoVanHomeTemplateCategory>>
        get() = templateCategories
}
