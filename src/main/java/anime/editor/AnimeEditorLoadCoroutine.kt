package anime.editor

import app.remove.emit.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Started with the view model: shows how many anime saves are left today, following billingState's
 * anime count (kind 9), which drops with each save. Premium users have no limit, so the count is
 * null for them.
 */
class AnimeEditorLoadCoroutine(private val viewModel: AnimeEditorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MappedFlow(viewModel.billingState, 9).distinctUntilChanged().collectLatest(SaveCountUpdateContinuation(viewModel, null) as suspend (Any?) -> Unit)
    }
}
