/*
 * Refreshes premium status from the first item. An empty list makes first() throw
 * NoSuchElementException.
 */
package app.lanrevan

import hk.j_2

internal suspend fun ProcessFirstSelection(viewModel: EditorViewModel2, items: List<j_2>) {
    val selection = items.first()
    viewModel.refreshPremiumStatus(selection)
}
