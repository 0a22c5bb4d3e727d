package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.lanrevan.PremiumViewModel
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The generation screen's names for the view model's loading state and style list: loading is
 * PremiumViewModel's LoadingState (updatePremium sets it, resetState clears it), and the styles
 * to generate, in order, are the view model's styles.
 */
internal fun PremiumViewModel.setLoading(cancelable: Boolean) = updatePremium(cancelable)

internal fun PremiumViewModel.finishLoading() = resetState()

val BackgroundGenerationViewModel.resizeController: StateFlow<List<BackgroundGenerationStyle>>
    get() = MutableStateFlow(styles)

/** [loadMoreTemplates] as the coroutine block that the Java callers launch ([completion] unused). */
class LoadMoreTemplatesCoroutine(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMoreTemplates()
}

/** [refreshTemplateCache] as the coroutine block that the Java callers launch ([completion] unused). */
class TemplateCacheRefresher(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshTemplateCache()
}
