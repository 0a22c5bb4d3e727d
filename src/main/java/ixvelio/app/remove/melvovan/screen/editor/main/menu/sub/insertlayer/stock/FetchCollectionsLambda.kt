/*
 * A suspend function object that returns the collection list from apiService.getCollections,
 * reading the client id string resource on every invoke; LoadCollectionsLambda runs it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem

class FetchCollectionsLambda(
    private val viewModel: StockListViewModel
) : suspend () -> List<StockCollectionItem> {

    override suspend fun invoke(): List<StockCollectionItem> {
        val accessKey: String = viewModel.scope.context.getString(R.string.unsplash_client_id)
        return viewModel.scope.apiService.getCollections(accessKey)
    }
}
