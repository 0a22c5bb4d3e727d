/*
 * After the call to y_2.R with the given wait returns, refreshes the editor view model.
 */
package app.lanrevan

import com.facebook.internal.y_2

private suspend fun AwaitAndFinish(wait: Long, viewModel: EditorViewModel2) {
    y_2.R(wait)
    viewModel.refresh()
}
