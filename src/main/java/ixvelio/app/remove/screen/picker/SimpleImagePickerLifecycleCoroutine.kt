package ixvelio.app.remove.screen.picker

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle

// Runs the image flow collection while the activity is at least STARTED.
internal suspend fun SimpleImagePickerActivity.observeSimpleImagePickerLifecycle(model: eq.Album) {
    // Collection stops below STARTED and restarts on return, re-collecting the flow.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSimpleImagePickerFlow(model)
    }
}
