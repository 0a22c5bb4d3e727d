package app.view.traversal

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then all of its descendants.
fun viewWalkStarter(view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        // A plain view yields only itself. A group also yields every descendant.
        yieldAll(BlockSequence(childViewWalker(view), 4))
    }
}
