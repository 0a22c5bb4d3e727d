/*
 * Shows the stock picker, which swaps between a collection list and a photo grid and has a search
 * bar. The parent fragment's StockListViewModel feeds it: searchState fills the collection list
 * and filterState fills the grid. A Clear on stockState from the activity's InsertLayerViewModel
 * returns the view to collections. The fragment writes isBrowsingCollection and searchQuery back
 * to that activity-scoped model. onCreateView must build the binding before setupCallbacks
 * attaches the controllers and wires the search bar.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.lifecycle.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import app.binding.VideoThumbnailBinding
import app.insertlayer.InsertLayerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.SearchView
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import com.facebook.appevents.h_2

class StockFragment : BaseFragment() {

    private lateinit var binding: VideoThumbnailBinding

    /**
     * Scoped to the parent fragment, so this is the same instance the parent holds.
     */
    override val viewModel: StockListViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * Scoped to the activity, so its flag and query outlive this fragment's view.
     */
    private val stockViewModel: InsertLayerViewModel by viewModel(ownerProducer = { requireActivity() })

    internal val collectionController by lazy {
        createCollectionController()
    }

    internal val photoController by lazy {
        createPhotoController()
    }

    /** Where picks and the stock title go: the insert-layer sheet's view model. */
    internal val editorViewModel: InsertLayerViewModel
        get() = stockViewModel

    override fun observeUiState() {
        super.observeUiState()
        h_2.repeatWhileViewStarted(this) { viewModel.searchState.collect(this@StockFragment::handleSearchState) }

        h_2.repeatWhileViewStarted(this) { viewModel.filterState.collect(this@StockFragment::handleStockState) }

        h_2.repeatWhileViewStarted(this) { stockViewModel.stockState.collect(this@StockFragment::handleGraphicState) }
    }

    /**
     * Reads binding, so it must run after onCreateView; the lateinit access throws otherwise.
     */
    override fun setupCallbacks() {
        registerBackCallback()
        binding.rcvCollection.apply {
            setItemSpacingDp(8)
            setController(collectionController)
        }

        binding.rcvPhoto.apply {
            setController(photoController)
        }

        binding.searchView.apply {
            // Blank text sets isBrowsingCollection to true and any other text sets it to false:
            // typing "cat" gives false, and clearing the text gives true.
            textChangeListener = {
                stockViewModel.isBrowsingCollection.value = it.isBlank()
            }
            performSearch = {
                viewModel.loadSearchPhotos(it)
            }
        }

        showCollections()
    }

    private fun handleSearchState(collections: List<StockCollectionItem>) {
        collectionController.items = collections
    }

    /**
     * Any photo list from a search or a collection switches the view to photos; the empty list
     * from before anything was loaded does not.
     */
    private fun handleStockState(photos: List<StockPhotoItem>) {
        photoController.items = photos
        // With no query, an empty list, such as the one held before anything loads, keeps the
        // collection view. With the query "cat", even zero results switch to the grid, so the
        // empty result is shown.
        if (photos.isNotEmpty() || viewModel.currentQuery.isNotEmpty()) {
            showPhotos()
        }
    }

    private fun handleGraphicState(state: GraphicState) {
        // Only Clear resets the view to collections; every other GraphicState is ignored here.
        when (state) {
            GraphicState.Clear -> showCollections()
            else -> {}
        }
    }

    private fun showPhotos() {
        binding.rcvCollection.visibility = View.GONE
        binding.rcvPhoto.visibility = View.VISIBLE
        // The search bar stays visible only while a query is entered.
        binding.searchView.visibility =
            if (!binding.searchView.getText().isBlank()) View.VISIBLE else View.GONE
        // The flag is true when the grid holds a collection's photos and there is no search text,
        // and false while a query is entered. For example, the text "cat" keeps the search bar
        // shown and sets the flag to false.
        stockViewModel.isBrowsingCollection.value = binding.searchView.getText().isBlank()
    }

    /** Switches to the photo grid (a collection was opened or a search sent). */
    internal fun showPhotoList() {
        showPhotos()
    }

    /**
     * Unlike showPhotos, this sets isBrowsingCollection to false whatever the search text is, and
     * it also clears searchQuery.
     */
    fun showCollections() {
        binding.rcvCollection.visibility = View.VISIBLE
        binding.rcvPhoto.visibility = View.GONE
        binding.searchView.visibility = View.VISIBLE
        stockViewModel.isBrowsingCollection.value = false
        stockViewModel.searchQuery.value = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.editor_sub_menu_stock_fragment, null, false)

        // id always holds the last view looked up, so when a lookup returns null the exception
        // names that view. For example, a missing rcv_photo reports the resource name of
        // rcv_photo.
        var id = R.id.rcv_collection
        val rootView = root.findViewById<EpoxyRecyclerView>(id)
        if (rootView != null) {
            id = R.id.rcv_photo
            val container = root.findViewById<EpoxyRecyclerView>(id)
            if (container != null) {
                id = R.id.search_view
                val panelView = root.findViewById<SearchView>(id)
                if (panelView != null) {
                    binding = VideoThumbnailBinding(
                        root as LinearLayout, rootView, container, panelView
                    )
                    return root
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
