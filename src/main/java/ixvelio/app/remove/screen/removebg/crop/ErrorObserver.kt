/*
 * Forwards each view model event to the fragment's handler, cancelling unfinished handling
 * whenever a newer event arrives.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

class ErrorObserver(private val fragment: CropImageFragment) {
    public suspend operator fun invoke(): Unit {
        fragment.viewModel.eventFlow.collectLatest(fragment::CropEventHandler)
    }
}
