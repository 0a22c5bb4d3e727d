/*
 * A suspend function object that sends the query and the client id string resource to
 * apiService.searchPhotos and returns the whole SearchPhotoResult; LoadSearchPhotosLambda keeps
 * only its photos.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult

class FetchSearchPhotosLambda(
    private val viewModel: StockListViewModel,
    private val query: String
) : suspend () -> SearchPhotoResult {

    override suspend fun invoke(): SearchPhotoResult {
        val accessKey: String = viewModel.scope.context.getString(R.string.unsplash_client_id)
        return viewModel.scope.apiService.searchPhotos(query, accessKey)
    }
}
