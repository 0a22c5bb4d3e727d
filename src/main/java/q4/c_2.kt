package q4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * R8 outlines: data-class hashCode steps, string concatenation and the Compose layout-node
 * sequences that R8 pulled out of the app's composables.
 */
abstract class c_2 {
    companion object {
        /** hashCode step for a Float field: (acc + hash) * multiplier. */
        @JvmStatic
        fun e(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

        /** hashCode step for a Long field. */
        @JvmStatic
        fun f(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

        /** hashCode step for a Boolean field. */
        @JvmStatic
        fun g(value: Boolean, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

        /** hashCode step for a List field (a null list hashes as 0). */
        @JvmStatic
        fun hashList(value: List<*>?, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

        /** A coordinate scaled by scale about from, then moved so that from lands on to. */
        @JvmStatic
        fun scaleAroundCenter(value: Float, from: Float, scale: Float, to: Float): Float = (value - from) * scale + to

        @JvmStatic
        fun k(a: String?, b: String?, c: String?): String = a + b + c

        @JvmStatic
        fun o(a: String?, b: String?, c: String?, d: String?, e: String?): String = a + b + c + d + e

        /** Writes the composite key hash of a new or changed layout node. */
        @JvmStatic
        fun <N> t(hash: Int, composer: Composer, value: Int, setter: N.(Int) -> Unit) {
            composer.updateRememberedValue(hash)
            composer.apply(value, setter)
        }

        /** Runs the modifier materializer on the node, then opens the content's group. */
        @JvmStatic
        fun <N> v(
            changed: Int,
            materializer: (SkippableUpdater<N>, Composer, Int) -> Unit,
            updater: SkippableUpdater<N>,
            composer: Composer,
            key: Int,
        ) {
            materializer(updater, composer, changed)
            composer.startReplaceableGroup(key)
        }

        /** v with its arguments in the other order. */
        @JvmStatic
        fun <N> z(
            composer: Composer,
            materializer: (SkippableUpdater<N>, Composer, Int) -> Unit,
            target: Composer,
            changed: Int,
            key: Int,
        ) {
            materializer(SkippableUpdater(composer), target, changed)
            target.startReplaceableGroup(key)
        }

        /** Closes four groups; each true one is the end of a layout node. */
        @JvmStatic
        fun A(composer: Composer, node1: Boolean, node2: Boolean, node3: Boolean, node4: Boolean) {
            for (node in booleanArrayOf(node1, node2, node3, node4)) {
                if (node) composer.endNode() else composer.endReplaceableGroup()
            }
        }
    }
}
