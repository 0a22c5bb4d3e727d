/*
 * A suspend function object that fetches one collection's photos from the view model's apiService,
 * reading the client id string resource on every call; LoadCollectionPhotosLambda runs it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class FetchCollectionPhotosLambda(
    private val viewModel: StockListViewModel,
    private val collectionId: String
) : suspend () -> List<StockPhotoItem> {

    override suspend fun invoke(): List<StockPhotoItem> {
        val accessKey: String = viewModel.scope.context.getString(R.string.unsplash_client_id)
        return viewModel.scope.apiService.getCollectionPhotos(collectionId, accessKey)
    }
}
