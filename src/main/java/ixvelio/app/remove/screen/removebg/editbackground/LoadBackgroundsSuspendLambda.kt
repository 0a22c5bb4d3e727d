/*
 * Fills the background picker in two phases. First it publishes a fixed colour group and an empty
 * upload group, and selects the first colour entry. Then it fetches remote background assets and
 * appends them grouped by category. Every state change goes through a compare-and-set retry loop,
 * so concurrent updates are not overwritten. pushHistory runs once, after the remote groups are
 * added.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.coroutineScope
import ixvelio.app.remove.R
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.network.model.CustomResult

suspend fun EditBackgroundViewModel.loadBackgrounds() {
    var uiState: EditBackgroundUiModel
    val colorCategory = ColorGroup(
        context.getString(R.string.edit_background_category_color),
        listOf(
            "#00000000", "#000000", "#FFFFFF",
            "#967BB6", "#9B4F96", "#DA70D6", "#FFC0CB", "#FFDAB9", "#FF7F50",
            "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000",
            "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
        )
    )
    val uploadCategory = PhotoGroup(
        context.getString(R.string.edit_background_category_upload),
        emptyList(),
        true
    )
    var backgroundTypes = listOf(
        colorCategory,
        uploadCategory,
    )
    // firstItem is always colorCategory here, so the selection pairs the colour group with the
    // first entry of its list, and backgroundInfo is cleared.
    var firstItem = backgroundTypes.first()
    do {
        uiState = state.value
    } while (!state.compareAndSet(
            expect = uiState,
            update = uiState.copy(
                backgroundTypes = backgroundTypes,
                selectedItemId = Pair(
                    firstItem,
                    "#00000000"
                ),
                backgroundInfo = null
            )
        )
    )
    val result = coroutineScope {
        PhotoAssetRequestBuilder()
            .removeBgAsset()
            .getResult(repository = repository)
    }

    // Keep only one background per URL
    val backgroundRes = ((result as? CustomResult.Success<*>)?.data as BackgroundResponse?)
        ?.backgrounds
        ?.distinctBy { it.url }
    // Backgrounds with a null category are gathered into a single group with an empty title.
    val mockBackground = backgroundRes
        ?.groupBy(PhotoBackground::category)
        ?.map {
            PhotoGroup(
                it.key.orEmpty(),
                it.value,
                false
            )
        } ?: emptyList()
    backgroundTypes = buildList {
        // Re-reading state.value keeps any backgroundTypes written since the first update.
        // Example: 2 local groups plus 3 remote categories gives 5 groups.
        addAll(state.value.backgroundTypes.orEmpty())
        addAll(mockBackground)
    }
    do {
        uiState = state.value
    } while (!state.compareAndSet(expect = uiState, update = uiState.copy(backgroundTypes = backgroundTypes)))
    pushHistory()
}
