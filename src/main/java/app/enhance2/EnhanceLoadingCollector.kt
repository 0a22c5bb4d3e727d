/*
 * Passes every loading flag from the view model to the activity's loading handler.
 */
package app.enhance2

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.collectEnhanceLoading() {
    viewModel().loadingFlow.collect { handleLoading(it) }
}
