/*
 * Suspends while collecting the view model's eventFlow into a kind 1 EditBackgroundUiHandler.
 */
package ixvelio.app.remove.screen.removebg.editbackground

class EditBackgroundErrorCollector(private val fragment: EditBackgroundFragment) {
    suspend fun collectErrors() {
        fragment.viewModel.eventFlow.collect(EditBackgroundUiHandler(fragment, 1))
    }
}
