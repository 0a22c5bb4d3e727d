package app.lanrevan

import kotlin.Pair

/**
 * Throws NoSuchElementException on an empty list; only the first item is used.
 */
internal suspend fun ProcessFirstSelection(viewModel: EditorViewModel2, items: List<Pair<*, *>>) {
    val selection = items.first()
    viewModel.refreshPremiumStatus(selection)
}
