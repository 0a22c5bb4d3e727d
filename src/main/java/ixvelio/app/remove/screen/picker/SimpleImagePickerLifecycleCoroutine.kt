package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle

// Runs the image flow collection while the activity is at least STARTED.
internal suspend fun SimpleImagePickerActivity.observeSimpleImagePickerLifecycle(model: eq.o_2) {
    // Collection stops below STARTED and restarts on return, re-collecting the flow.
    e3.b_2.i0(this, Lifecycle.State.STARTED) {
        collectSimpleImagePickerFlow(model)
    }
}
