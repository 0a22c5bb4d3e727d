package app.lanrevan

import androidx.lifecycle.Lifecycle
import app.lifecycle.repeatOnLifecycle

/**
 * Calls launchHomeActivity each time the lifecycle reaches STARTED, and suspends until the
 * lifecycle is destroyed.
 */
suspend fun lifecycleStartWaiter(viewModel: BaseToolActivity) {
    viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.launchHomeActivity()
    }
}
