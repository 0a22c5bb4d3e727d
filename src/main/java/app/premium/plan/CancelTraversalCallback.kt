package app.premium.plan

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

// Stops the traversal at the first active node and clears the flag.
class CancelTraversalCallback(
    private val traversalFlag: Ref.BooleanRef,
) : Function1<TraversalNode, TraverseDescendantsAction> {
    /**
     * Returning CancelTraversal stops the walk at the first active node, so the flag is cleared at
     * most once per traversal.
     */
    override fun invoke(p1: TraversalNode): TraverseDescendantsAction {
        if (p1.isActive) {
            traversalFlag.element = false
            return TraverseDescendantsAction.CancelTraversal
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}
