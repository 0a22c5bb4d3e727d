/*
 * Keeps the passport templates for the UI. loadTemplates runs RemoveBackgroundCoroutine over the
 * repository inside viewModelScope and publishes its data through templates, which is a read-only
 * view of one private state flow.
 */
package ct

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import app.remove.background.RemoveBackgroundCoroutine
import app.remove.background.RemoveRepository
import auth.ApiCallChannel
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The view model ViewModelFactory #2 builds over RemoveRepository: it holds the templates that
 * repository serves (the backend's list, or the bundled one when the call fails).
 */
class BackgroundRemover(
    @JvmField val removeRepository: RemoveRepository,
    bitmapUtils: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiCallChannel: ApiCallChannel,
) : PremiumViewModel(bitmapUtils, subscriptionRepository, context, apiCallChannel) {

    /**
     * Starts empty, so observers see an empty list until the first load finishes.
     */
    private val templatesState = MutableStateFlow<List<PassportTemplate>>(emptyList())
    val templates = templatesState.asStateFlow()

    fun loadTemplates() {
        viewModelScope.launch {
            // Data that is null or not a list becomes an empty list. Each call starts its own
            // coroutine, so the load that finishes last sets the value.
            @Suppress("UNCHECKED_CAST")
            templatesState.value = (RemoveBackgroundCoroutine(removeRepository).run().data as? List<PassportTemplate>).orEmpty()
        }
    }
}
