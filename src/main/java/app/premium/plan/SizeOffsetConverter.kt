/*
 * Converts between Offset and AnimationVector2D, with the direction chosen by mode. The companion
 * keeps one shared instance for each mode.
 */
package app.premium.plan

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

class SizeOffsetConverter(private val mode: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            // An Offset that fails the c_2.l0 check becomes OffsetVectors.unspecified rather than
            // a vector of its coordinates.
            0 -> {
                val offset = p1 as Offset
                return if (com.bumptech.glide.c_2.l0(offset)) {
                    AnimationVector2D(offset.x, offset.y)
                } else {
                    OffsetVectors.unspecified
                }
            }

            1 -> {
                // A mismatched argument type makes the cast throw ClassCastException.
                val vector = p1 as AnimationVector2D
                return com.bumptech.glide.c_2.o(vector.v1, vector.v2)
            }

            else -> return Unit
        }
    }

    /**
     * Modes 0, 1 and 2 map to toVector, toOffset and ignore. Any mode other than 0 or 1 returns
     * Unit.
     */
    companion object {
        @JvmField
        val toVector = SizeOffsetConverter(0)

        @JvmField
        val toOffset = SizeOffsetConverter(1)

        @JvmField
        val ignore = SizeOffsetConverter(2)
    }
}
