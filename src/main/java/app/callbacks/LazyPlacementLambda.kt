/*
 * Serves as two unrelated lambdas chosen by kind, reusing startIndex and endIndex for each. Kind 0
 * places the children measured by MaxSizeMeasurePolicy2 inside a box whose width and height are
 * held in startIndex and endIndex. Kind 1 walks an inclusive index range clamped by the measure
 * scope and records each item's key in a KeyIndexMap and in a key array.
 */
package app.callbacks

import androidx.compose.ui.layout.Placeable
import app.collection.KeyIndexMap
import app.motion.LayoutDirection

class LazyPlacementLambda private constructor(
    val kind: Int,
    val startIndex: Int,
    val endIndex: Int,
    val source: Any?,
    val target: Any?
) : Function1<Any?, Unit> {

    constructor(
        startIndex: Int,
        endIndex: Int,
        keyIndexMap: KeyIndexMap,
        keyArray: androidx.compose.foundation.lazy.layout.w0_2
    ) : this(1, startIndex, endIndex, keyIndexMap, keyArray)

    /**
     * Width and height are stored in the startIndex and endIndex slots, and kind 0 reads them back
     * as the box size.
     */
    constructor(
        placeables: Array<Placeable?>,
        policy: MaxSizeMeasurePolicy2,
        width: Int,
        height: Int
    ) : this(0, width, height, placeables, policy)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val placementScope = arg as Placeable.PlacementScope
                val placeables = source as Array<Placeable?>
                val holder = target as MaxSizeMeasurePolicy2
                var index = 0
                while (index < placeables.size) {
                    val placeable = placeables[index]
                    // Null slots are skipped. The rest are placed in array order, so later
                    // children are drawn over earlier ones.
                    if (placeable != null) {
                        val entry = holder.sizeState.contentAlignment
                        val intSize = kotlin.jvm.internal.l_2.d(
                            placeable.width,
                            placeable.height
                        )
                        val boxSize = kotlin.jvm.internal.l_2.d(
                            startIndex,
                            endIndex
                        )
                        // The direction is fixed to left-to-right, so the alignment offset is not
                        // mirrored for right-to-left layouts.
                        val layoutDirection = LayoutDirection.Ltr
                        val offset = entry.toOffset(intSize, boxSize, layoutDirection)
                        val x = (offset shr 32).toInt()
                        val y = (offset and 0xFFFFFFFFL).toInt()
                        with(placementScope) { placeable.place(x, y) }
                    }
                    index += 1
                }
            }

            else -> {
                val measureScope = arg as androidx.compose.foundation.lazy.layout.e_2
                val itemProvider = measureScope.c
                val keyLambda = (itemProvider as androidx.compose.foundation.lazy.layout.t_2).getKey()
                val firstIndex = measureScope.a
                // The range is clamped to the scope. With startIndex 2, endIndex 10, a 5 and b 3,
                // it runs from 5 to 7; if start exceeds end, nothing is written.
                val start = maxOf(startIndex, firstIndex)
                val end = minOf(endIndex, (firstIndex + measureScope.b) - 1)
                var index = start
                if (index <= end) {
                    while (true) {
                        // The key lambda gets the index relative to a. Without a lambda, or when
                        // it returns null, s_2.k(index) supplies the key.
                        val key = if (keyLambda != null) keyLambda.invoke(index - firstIndex) else null
                        val resolvedKey = key ?: androidx.compose.foundation.lazy.layout.s_2.k(index)

                        val sourceMap = source as KeyIndexMap
                        val foundIndex = sourceMap.find(resolvedKey)
                        // A negative find result is bit-inverted into a slot, so -3 becomes 2. The
                        // key and index are then written into that slot.
                        val insertIndex = if (foundIndex >= 0) foundIndex else foundIndex.inv()
                        sourceMap.keys[insertIndex] = resolvedKey
                        sourceMap.indices[insertIndex] = index

                        val targetKeys = target as androidx.compose.foundation.lazy.layout.w0_2
                        targetKeys.b[index - targetKeys.c] = resolvedKey
                        if (index == end) {
                            return
                        }
                        index += 1
                    }
                }
            }
        }
    }
}
