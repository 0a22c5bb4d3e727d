/*
 * Runs the activity's lifecycle handler each time it reaches STARTED, and cancels it when the
 * activity drops below that state.
 */
package app.enhance2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.collectEnhanceLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { handleLifecycle() }
}
