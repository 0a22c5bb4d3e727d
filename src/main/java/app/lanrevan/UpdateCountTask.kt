package app.lanrevan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Đọc số đếm trên luồng IO rồi ghi vào counterState.
 */
class UpdateCountTask(
    private val viewModel: PremiumViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The count is computed on IO, then written back on the caller's dispatcher; update simply
        // replaces any previous value.
        val count: Int = withContext(Dispatchers.IO, LoadSubscriptionTask(viewModel))
        viewModel.counterState.update { count }
    }
}
