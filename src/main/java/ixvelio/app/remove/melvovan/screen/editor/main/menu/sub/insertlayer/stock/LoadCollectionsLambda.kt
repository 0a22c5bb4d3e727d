/*
 * Loads the collection list by passing FetchCollectionsLambda to d_2.l1, then acting on the
 * CustomResult it returns.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem

class LoadCollectionsLambda(
    private val viewModel: StockListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collection: CustomResult<List<StockCollectionItem>> =
            d_2.l1(FetchCollectionsLambda(viewModel))
        // A success emits into searchState rather than filterState, because StockFragment collects
        // searchState into its collection list; an error goes to handleResultError.
        when (collection) {
            is CustomResult.Success -> viewModel.searchState.emit(collection.data)
            is CustomResult.Error -> viewModel.handleResultError(collection)
        }
    }
}
