package melvovan.insertlayer

import kotlinx.coroutines.CoroutineScope

/** The collection load ([loadResult]) as a coroutine block, for CollectionViewModel's constructor to launch. */
class LoadResultContinuation(private val viewModel: CollectionViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadResult()
}
