/*
 * Caches the output of a draw block. On the first draw after a reset, it clears state.drawResult
 * and runs an observed action over this node and state that must fill that result. Every later
 * draw reuses the stored callback until reset runs. reset runs when the node is forgotten or
 * abandoned: it clears the flag and the result and invalidates drawing, so the next draw rebuilds
 * the cache.
 */
package painter

import actions.IndexedBiAction
import drawscope.ContentDrawScope
import kotlin.jvm.internal.l_2
import modifier.ModifierNode
import node.DelegatableNodes
import node.ObserverNode
import unit.Density
import unit.LayoutDirection

public class CachedDrawNode(
    public val state: DrawHolder,
    public var drawBlock: (Any?) -> Any?,
) : ModifierNode(), LazyModes, ObserverNode, AlbumSelectionListener {

    public var drawn: Boolean = false

    init {
        // Links the shared holder back to this node as soon as the node exists, before any draw
        // can run.
        state.cacheParams = this
    }

    override fun onForgotten() {
        reset()
    }

    fun reset() {
        drawn = false
        state.drawResult = null
        DelegatableNodes.invalidateDraw(this)
    }

    override fun onAbandoned() {
        reset()
    }

    override val size: Long
        get() = l_2.t(DelegatableNodes.requireCoordinator(this, 128).measuredSize)

    override val density: Density
        get() = DelegatableNodes.requireLayoutNode(this).density

    override val layoutDirection: LayoutDirection
        get() = DelegatableNodes.requireLayoutNode(this).layoutDirection

    override fun draw(scope: ContentDrawScope) {
        if (!drawn) {
            state.drawResult = null
            DelegatableNodes.observeReads(this, IndexedBiAction(9, this, state))

            // A result that is still null after observation means the block never produced one, so
            // this fails loudly rather than at the dereference below.
            if (state.drawResult == null) {
                error("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        state.drawResult!!.callback.invoke(scope)
    }
}
