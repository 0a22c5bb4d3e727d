package app.view.traversal

import android.view.View
import android.view.ViewGroup

// Yields each child of the group in order, descending into a child group right after yielding it.
fun childViewWalker(root: ViewGroup): suspend SequenceScope<View>.() -> Unit = {
    val count = root.childCount
    for (i in 0 until count) {
        val child = root.getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            // Recursing here makes the walk depth-first: a child's whole subtree comes before its
            // next sibling.
            yieldAll(BlockSequence(childViewWalker(child), 4))
        }
    }
}
