/*
 * Loads one collection's photos by passing FetchCollectionPhotosLambda to d_2.l1, then acting on
 * the CustomResult it returns.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class LoadCollectionPhotosLambda(
    private val viewModel: StockListViewModel,
    private val collectionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val photo: CustomResult<List<StockPhotoItem>> =
            d_2.l1(FetchCollectionPhotosLambda(viewModel, collectionId))
        // A success emits the list into filterState, which StockFragment shows in its photo grid;
        // an error goes to handleResultError and nothing is emitted.
        when (photo) {
            is CustomResult.Success -> viewModel.filterState.emit(photo.data)
            is CustomResult.Error -> viewModel.handleResultError(photo)
        }
    }
}
