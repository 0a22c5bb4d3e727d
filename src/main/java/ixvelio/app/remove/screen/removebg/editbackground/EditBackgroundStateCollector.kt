/*
 * Suspends while collecting the view model state into a kind 0 EditBackgroundUiHandler.
 */
package ixvelio.app.remove.screen.removebg.editbackground

class EditBackgroundStateCollector(private val fragment: EditBackgroundFragment) {
    suspend fun collectState() {
        fragment.viewModel.state.collect(EditBackgroundUiHandler(fragment, 0))
    }
}
