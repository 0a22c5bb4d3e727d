/*
 * Passes each result image path, or null, from the view model to the activity's status handler.
 */
package app.enhance2

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.collectEnhanceStatus() {
    viewModel().bitmapFlow.collect { handleStatus(it) }
}
