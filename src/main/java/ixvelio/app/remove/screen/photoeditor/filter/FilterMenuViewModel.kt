/*
 * Holds the state the filter menu screen observes: thumbnails by filter id, a loading state, the
 * listed and chosen filters, and a FilterLazyHolder created on first use. buildFilterMap makes one
 * thumbnail per filter on the IO dispatcher. onCleared cancels job and deletes the holder's image
 * and the temporary thumbnails.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.net.Uri
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import app.uistate.EmptyLoadingState
import app.uistate.LoadingUiState
import auth.ApiCallChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ixvelio.app.remove.repository.SubscriptionRepository

class FilterMenuViewModel(
    override val bitmapHandler: BitmapUtils,
    override val subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    private val apiCallChannel: ApiCallChannel
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, apiCallChannel) {

    /**
     * Null until thumbnails are built; after that it maps each filter id to its thumbnail uri.
     */
    val thumbnails = MutableStateFlow<Map<String, Uri>?>(null)

    /** Loading while previewFilters builds the thumbnails. */
    val uiState = MutableStateFlow<LoadingUiState>(EmptyLoadingState.INSTANCE)

    var job: Job? = null

    /** The filters the menu lists now. */
    val filterItems = MutableStateFlow<List<FilterItem>>(emptyList())

    /** The filter chosen in the menu; null before any. */
    val selectedFilter = MutableStateFlow<FilterItem?>(null)

    /**
     * Created on first access; onCleared reads it, so clearing creates it if nothing else has.
     */
    val filterHolder by lazy {
        FilterLazyHolder(context)
    }

    override fun onCleared() {
        job?.cancel()
        filterHolder.navigation.deleteImage()
        bitmapHandler.deleteTempThumbnails()
    }

    /**
     * Thumbnails are made one after another, each on the IO dispatcher; when two items share an
     * id, the later thumbnail wins.
     */
    suspend fun buildFilterMap(items: List<FilterItem>): Map<String, Uri> = items.associateBy({ it.id }, {
        withContext(Dispatchers.IO) {
            filterHolder.createThumbnail(it)
        }
    })
}
