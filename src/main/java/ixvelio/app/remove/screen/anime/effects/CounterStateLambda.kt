package ixvelio.app.remove.screen.anime.effects

import app.util.IxveLioUtils
import appcontext.AppContextHolder
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Started by the view model: loads the effect list from the effects endpoint, groups it by
 * category (in the order the server lists them) and selects the first category. The style
 * tutorial shows until dismissTutorial has stored its flag once.
 */
class CounterStateLambda(
    private val viewModel: EffectSelectionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.uiState as MutableStateFlow<EffectSelectionUiModel>
        update(state) { EffectSelectionUiModel(it.categories, it.selectedCategory, it.selectedEffect, it.showImagePicker, true, it.showRenderType, it.isPhotoPicked, it.showPremium, it.showGuideline) }
        val result = com.bumptech.glide.d_2.l1 { viewModel.selectionHolder.apiCallChannel.getRestyleEffects() }
        if (result is CustomResult.Success) {
            // A missing list or category becomes empty, so loading still ends.
            val categories = ((result.data as RestyleEffectsResponse).styles ?: emptyList())
                .groupBy { it.category.orEmpty() }
                .map { (name, effects) -> EffectCategory(name, effects) }
            val showGuideline = !IxveLioUtils.getBooleanPref(AppContextHolder.getContext(), "SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", false)
            update(state) {
                EffectSelectionUiModel(categories, it.selectedCategory ?: categories.firstOrNull(), it.selectedEffect, it.showImagePicker,
                    false, it.showRenderType, it.isPhotoPicked, it.showPremium, showGuideline)
            }
        } else {
            update(state) { EffectSelectionUiModel(it.categories, it.selectedCategory, it.selectedEffect, it.showImagePicker, false, it.showRenderType, it.isPhotoPicked, it.showPremium, it.showGuideline) }
            if (result is CustomResult.Error) viewModel.handleResultError(result)
        }
    }

    // Compare-and-set retry, like the view model's own updates.
    private inline fun update(state: MutableStateFlow<EffectSelectionUiModel>, change: (EffectSelectionUiModel) -> EffectSelectionUiModel) {
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, change(value))) return
        }
    }
}
