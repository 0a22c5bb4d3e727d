/*
 * Sizes and draws a Painter as a layout and draw modifier. Measurement funnels through
 * calculateScaledConstraints, which either pins the child to the incoming maximum size or derives
 * a size from the painter's intrinsic size scaled by contentScale. The four intrinsic queries
 * reuse that same path. draw recomputes the scaled size against the canvas, shifts it by the
 * alignment, renders the painter, and then undoes the shift before drawing the child. draw
 * dereferences painter and casts alignment to BiasAlignment unconditionally, so both must be set
 * before the first draw.
 */
package painter

import graphics.painter.Painter
import drawscope.ContentDrawScope
import geometry.Size
import app.graphics.ColorFilter
import lambdas.IndexedAction
import layout.ContentScale
import layout.IntrinsicMeasurable
import layout.IntrinsicMeasureScope
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import modifier.Alignment
import modifier.BiasAlignment
import modifier.ModifierNode
import node.DrawModifierNode
import node.LayoutModifierNode
import node.LayoutNodeDrawScope
import unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt

public class PainterModifier : ModifierNode(), LayoutModifierNode, DrawModifierNode {
    var painter: Painter? = null
    /**
     * Only has an effect when the painter reports a specified intrinsic size; see
     * useIntrinsicSize.
     */
    var sizeToIntrinsics: Boolean = false
    var alignment: Alignment? = null
    var contentScale: ContentScale? = null
    var alpha: Float = 0f
    var colorFilter: ColorFilter? = null

    companion object {
        @JvmStatic
        fun hasFiniteHeight(size: Long): Boolean {
            return !Size.areEqual(size, Size.UNSPECIFIED) && !java.lang.Float.isInfinite(
                Size.getHeight(size)
            ) && !java.lang.Float.isNaN(Size.getHeight(size))
        }

        @JvmStatic
        fun hasFiniteWidth(size: Long): Boolean {
            return !Size.areEqual(size, Size.UNSPECIFIED) && !java.lang.Float.isInfinite(
                Size.getWidth(size)
            ) && !java.lang.Float.isNaN(Size.getWidth(size))
        }
    }

    fun useIntrinsicSize(): Boolean {
        // Short-circuits on sizeToIntrinsics, so painter is dereferenced only when intrinsic
        // sizing is requested; with the flag set and painter null it throws.
        return (sizeToIntrinsics && painter!!.intrinsicSize != Size.UNSPECIFIED)
    }

    fun calculateScaledConstraints(constraints: Long): Long {
        // hasBoundedWidth holds only when both dimensions are bounded, and hasBoundedHeight only
        // when both are fixed.
        val hasBoundedWidth = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints)
        val hasBoundedHeight = Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints)

        // && binds tighter than ||, so fixed constraints take this path even with intrinsic sizing
        // on. Otherwise this path needs bounded constraints and intrinsic sizing off. The copy
        // raises the minimum width and height to the incoming maxima, forcing the child to fill
        // the space.
        if (!useIntrinsicSize() && hasBoundedWidth || hasBoundedHeight) {
            return Constraints.copy(
                constraints,
                Constraints.getMaxWidth(constraints),
                0,
                Constraints.getMaxHeight(constraints),
                0,
                10
            )
        }

        val intrinsicSize = painter!!.intrinsicSize
        // Non-finite intrinsic dimensions fall back to the constraint minimums; for example, an
        // intrinsic size of 40×NaN under minimum height 0 gives 40 and 0.
        val intrinsicWidth =
            if (hasFiniteWidth(intrinsicSize)) Size.getWidth(intrinsicSize).roundToInt()
            else Constraints.getMinWidth(constraints)
        val intrinsicHeight =
            if (hasFiniteHeight(intrinsicSize)) Size.getHeight(intrinsicSize).roundToInt()
            else Constraints.getMinHeight(constraints)

        // Each dimension passes through c_2.V or c_2.U together with the incoming constraints
        // before f_2.h combines them into the target size.
        val intrinsicConstraints = com.bumptech.glide.f_2.h(
            com.bumptech.glide.c_2.V(intrinsicWidth, constraints).toFloat(),
            com.bumptech.glide.c_2.U(intrinsicHeight, constraints).toFloat()
        )

        var constrainedSize = intrinsicConstraints
        if (useIntrinsicSize()) {
            // Non-finite intrinsic dimensions are replaced by the target's, so only real intrinsic
            // dimensions take part in scaling.
            val scaledSize = com.bumptech.glide.f_2.h(
                if (!hasFiniteWidth(painter!!.intrinsicSize)) Size.getWidth(intrinsicConstraints)
                else Size.getWidth(painter!!.intrinsicSize),
                if (!hasFiniteHeight(painter!!.intrinsicSize)) Size.getHeight(intrinsicConstraints)
                else Size.getHeight(painter!!.intrinsicSize)
            )

            constrainedSize =
                if (Size.getWidth(intrinsicConstraints) == 0f || Size.getHeight(intrinsicConstraints) == 0f) {
                    Size.ZERO
                } else {
                    androidx.compose.ui.layout.a_2.l(
                        scaledSize,
                        contentScale!!.computeScaleFactor(scaledSize, intrinsicConstraints)
                    )
                }
        }

        // The rounded dimensions pass through c_2.V and c_2.U again and become the new minimums,
        // while the maxima stay as they were.
        return Constraints.copy(
            constraints,
            com.bumptech.glide.c_2.V(Size.getWidth(constrainedSize).roundToInt(), constraints),
            0,
            com.bumptech.glide.c_2.U(Size.getHeight(constrainedSize).roundToInt(), constraints),
            0, 10
        )
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // Without intrinsic sizing, the child's answer is used unchanged. Otherwise the height is
        // turned into constraints with c_2.g and scaled, and the larger of the resulting minimum
        // height and the child's value wins.
        return if (!useIntrinsicSize()) {
            measurable.intrinsicMinHeight(height)
        } else {
            val constraints = calculateScaledConstraints(com.bumptech.glide.c_2.g(height, 0, 13))

            max(Constraints.getMinHeight(constraints), measurable.intrinsicMinHeight(height))
        }
    }

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return if (!useIntrinsicSize()) {
            measurable.intrinsicMaxHeight(height)
        } else {
            // Reads the minimum height of the scaled constraints, the same way minIntrinsicHeight
            // does, and compares it with the child's maximum.
            val constraints = calculateScaledConstraints(com.bumptech.glide.c_2.g(height, 0, 13))

            max(Constraints.getMinHeight(constraints), measurable.intrinsicMaxHeight(height))
        }
    }

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long,
    ): MeasureResult {
        // Measures the child under the scaled constraints, and this layout takes exactly the
        // resulting placeable's size.
        val placeable = measurable.measureWith(calculateScaledConstraints(constraints))

        return scope.layout(placeable.width, placeable.height, emptyMap(), IndexedAction(11, placeable))
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (!useIntrinsicSize()) {
            measurable.intrinsicMinWidth(width)
        } else {
            // Width counterpart of minIntrinsicHeight; it builds the constraints from the width
            // with c_2.g.
            val constraints = calculateScaledConstraints(com.bumptech.glide.c_2.g(0, width, 7))

            max(Constraints.getMinWidth(constraints), measurable.intrinsicMinWidth(width))
        }
    }

    override fun draw(scope: ContentDrawScope) {
        val intrinsicSize = painter!!.intrinsicSize
        // The source size prefers the painter's finite intrinsic dimensions and fills any
        // non-finite one from the canvas size.
        val srcWidth =
            if (hasFiniteWidth(intrinsicSize)) Size.getWidth(intrinsicSize)
            else Size.getWidth((scope as LayoutNodeDrawScope).canvasDrawScope.size)
        val srcHeight =
            if (hasFiniteHeight(intrinsicSize)) Size.getHeight(intrinsicSize)
            else Size.getHeight((scope as LayoutNodeDrawScope).canvasDrawScope.size)

        val srcSize = com.bumptech.glide.f_2.h(srcWidth, srcHeight)

        val drawScope = scope as LayoutNodeDrawScope
        // contentScale is consulted only for a non-empty canvas; a zero canvas dimension yields
        // Size.ZERO.
        val dstSize = if (Size.getWidth(
                drawScope.canvasDrawScope.size
            ) != 0f && Size.getHeight(drawScope.canvasDrawScope.size) != 0f
        ) androidx.compose.ui.layout.a_2.l(
                srcSize,
                contentScale!!.computeScaleFactor(srcSize, drawScope.canvasDrawScope.size)
            ) else Size.ZERO

        // Places the rounded destination size inside the rounded canvas, respecting layout
        // direction. With a centered bias, a 50×50 destination in a 100×100 canvas lands at 25,
        // 25.
        val alignedPosition =
            (alignment as BiasAlignment).align(
                kotlin.jvm.internal.l_2.d(
                    Size.getWidth(dstSize).roundToInt(),
                    Size.getHeight(dstSize).roundToInt()
                ),
                kotlin.jvm.internal.l_2.d(
                    Size.getWidth(drawScope.canvasDrawScope.size).roundToInt(),
                    Size.getHeight(drawScope.canvasDrawScope.size).roundToInt()
                ),
                drawScope.layoutDirection
            )

        // The packed result holds x in the upper 32 bits and y in the lower 32 bits.
        val dx = (alignedPosition shr 32).toInt()
        val dy = (alignedPosition and 0xFFFFFFFFL).toInt()

        drawScope.canvasDrawScope.drawContext.transform.translate(
            dx.toFloat(),
            dy.toFloat()
        )
        painter!!.render(scope, dstSize, alpha, colorFilter)
        // Translating back restores the transform, so drawContent below is not shifted by the
        // alignment offset.
        drawScope.canvasDrawScope.drawContext.transform.translate(
            -dx.toFloat(),
            -dy.toFloat()
        )
        // Child content is drawn after the painter, so it appears on top of it.
        drawScope.drawContent()
    }

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (!useIntrinsicSize()) {
            measurable.intrinsicMaxWidth(width)
        } else {
            // Reads the minimum width of the scaled constraints, matching minIntrinsicWidth,
            // before comparing it with the child's maximum.
            val constraints = calculateScaledConstraints(com.bumptech.glide.c_2.g(0, width, 7))

            max(Constraints.getMinWidth(constraints), measurable.intrinsicMaxWidth(width))
        }
    }

    override fun toString(): String {
        return "PainterModifier(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
