/*
 * Handles one-off events from the crop screen: an ErrorState opens the host BaseToolActivity's
 * error dialog, whose callback navigates up, and every other event is ignored.
 */
package ixvelio.app.remove.screen.removebg.crop

import androidx.navigation.fragment.findNavController
import app.lanrevan.BaseToolActivity
import app.uistate.ErrorState

internal fun CropImageFragment.CropEventHandler(event: Any) {
    when (event) {
        is ErrorState -> {
            (activity as? BaseToolActivity)?.showErrorDialog(
                event.errorType, event.message
            ) {
                findNavController().navigateUp()
            }
        }

        else -> {}
    }
}
