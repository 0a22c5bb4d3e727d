/*
 * Builds the final layout for a lazy measure pass. Given the content's width, height and placement
 * block, it adds fixed offsets to the width and height, clamps the result to the incoming
 * constraints, and passes it to the scope's layout call with no alignment lines. invoke only
 * forwards to measureItem, where kind selects a branch.
 */
package app.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.jvm.internal.Lambda

class MeasureLambda(
    val itemProvider: LazyLayoutMeasureScope,
    val constraints: Long,
    val startOffset: Int,
    val endOffset: Int,
    val kind: Int,
) : Lambda<MeasureResult>(3), (Int, Int, Placeable.PlacementScope.() -> Unit) -> MeasureResult
{
    override fun invoke(width: Int, height: Int, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult
    {
        return measureItem(width, height, placementBlock)
    }

    fun measureItem(width: Int, height: Int, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult
    {
        val alignmentLines = emptyMap<AlignmentLine, Int>()
        // Kinds 0 and 1 and every other kind compute the same size, so the result does not depend
        // on kind.
        when (kind)
        {
            0 ->
            {
                // For example, with a max width of 100, a width of 90 and a startOffset of 20, the
                // sum of 110 is clamped to 100. A sum below the minimum is raised to the minimum.
                val constrainedWidth =  Constraints(constraints).constrainWidth(width + startOffset)
                val constrainedHeight =  Constraints(constraints).constrainHeight(height + endOffset)
                return itemProvider.layout(constrainedWidth, constrainedHeight, alignmentLines, placementBlock)
            }
            1 ->
            {
                val constrainedWidth =  Constraints(constraints).constrainWidth(width + startOffset)
                val constrainedHeight =  Constraints(constraints).constrainHeight(height + endOffset)
                return itemProvider.layout(constrainedWidth, constrainedHeight, alignmentLines, placementBlock)
            }
        }
        val constrainedWidth =  Constraints(constraints).constrainWidth(width + startOffset)
        val constrainedHeight =  Constraints(constraints).constrainHeight(height + endOffset)
        return  itemProvider.layout(constrainedWidth, constrainedHeight, alignmentLines, placementBlock)
    }
}
