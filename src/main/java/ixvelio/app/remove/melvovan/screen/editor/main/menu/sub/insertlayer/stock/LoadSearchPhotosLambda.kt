/*
 * Runs a photo search by passing FetchSearchPhotosLambda to d_2.l1, then acting on the
 * CustomResult it returns.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult

class LoadSearchPhotosLambda(
    private val viewModel: StockListViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: CustomResult<SearchPhotoResult> =
            d_2.l1(FetchSearchPhotosLambda(viewModel, query))
        // A success emits only result.data.photos into filterState, the same flow that collection
        // photos use, so either kind fills the one photo grid; an error goes to handleResultError.
        when (result) {
            is CustomResult.Success -> viewModel.filterState.emit(result.data.photos)
            is CustomResult.Error -> viewModel.handleResultError(result)
        }
    }
}
