/*
 * Fetches the restyle effects list and stores it in the UI state. isLoading is set before the
 * request and cleared when the list is stored, each time through a compareAndSet retry loop. An
 * error code from a failed request goes to sendErrorCode together with RestyleTypefaces.INSTANCE.
 */
package app.restyle2

import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadStyles(viewModel: RestyleViewModel) {
    val updated = viewModel.uiStateFlow
    while (true) {
        val value = updated.value
        val loading = value.copy(isLoading = true)
        if (updated.compareAndSet(value, loading)) break
    }
    val result: CustomResult<*> = com.bumptech.glide.d_2.l1 { viewModel.apiCall.getRestyleEffects() }
    if (result is CustomResult.Success) {
        val updated2 = viewModel.uiStateFlow
        while (true) {
            val value2 = updated2.value
            // The response's styles are read inside the retry loop. A null list is stored as an
            // empty one, so availableStyles is never null from this path.
            val styles = (result.data as RestyleEffectsResponse).styles
                ?: emptyList()
            val loaded = value2.copy(
                availableStyles = styles, 
                isLoading = false
            )
            if (updated2.compareAndSet(value2, loaded)) break
        }
    } else if (result is CustomResult.Error) {
        viewModel.sendErrorCode(
            result.errorCode, 
            RestyleTypefaces.INSTANCE
        )
    }
}

/** The style load as a coroutine block, for RestyleViewModel.onLoadImage to launch. */
class LoadStylesContinuation(private val viewModel: RestyleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadStyles(viewModel)
}
