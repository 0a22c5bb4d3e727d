/*
 * Adapts one generic one-argument callback to many call shapes, with kind choosing the shape
 * inside invoke. Invoke casts the argument for that kind and does one of three things: routes it
 * through a helper such as transformIntSize, scaleOffset, acceptPointer or acceptService, or calls
 * the callback directly. It returns the callback's result, a rewrapped value or Unit. Kinds 10 and
 * 11 share SnapshotGlobals and touch it only while holding SnapshotGlobals.lock.
 */
package app.callbacks

import androidx.compose.ui.layout.LayoutCoordinates
import app.draw.DrawingScope
import app.graphics.Color2
import app.motion.IntOffsetValue
import app.motion.IntSizeValue
import app.node.NodeDrawScope
import app.parse.ParsedItem
import app.service.PlanEntry
import app.service.ServiceItem
import app.snapshot.ObservedSnapshot
import app.snapshot.SnapshotBase
import app.snapshot.SnapshotGlobals
import app.snapshot.SnapshotIds
import app.util.TypeChecks

/**
 * Each instance is fixed to one kind. An argument whose type differs from the one that kind casts
 * to fails with ClassCastException.
 */
class CallbackWrapper(
    val kind: Int,
    val callback: Function1<Any?, Any?>
) : Function1<Any?, Any?> {

    // Keeps the width and replaces the height with the callback's result.
    fun transformIntSize(size: Long): Long {
        return when (kind) {
            0 -> {
                // The upper 32 bits are read as width and the lower 32 as height. For size (3 shl
                // 32) or 5, width is 3 and height is 5, and a callback returning 10 gives l_2.d(3,
                // 10).
                val width = (size shr 32).toInt()
                val height = (size and 0xFFFFFFFFL).toInt()
                val newHeight = (callback.invoke(height) as Number).toInt()
                kotlin.jvm.internal.l_2.d(width, newHeight)
            }

            else -> {
                val width = (size shr 32).toInt()
                val height = (size and 0xFFFFFFFFL).toInt()
                val newHeight = (callback.invoke(height) as Number).toInt()
                kotlin.jvm.internal.l_2.d(width, newHeight)
            }
        }
    }

    // Builds an offset along one axis from the callback applied to width or height.
    fun scaleOffset(offset: Long): Long {
        return when (kind) {
            2 -> {
                // Kinds 2 and 4 feed the upper 32 bits to the callback and put the result first
                // with 0 second. Kind 3 and every other kind feed the lower 32 bits and put 0
                // first.
                val x = (offset shr 32).toInt()
                val mapped = (callback.invoke(x) as Number).toInt()
                com.bumptech.glide.f_2.f(mapped, 0)
            }

            3 -> {
                // toInt keeps only the low 32 bits, so no mask is needed here.
                val y = offset.toInt()
                val mapped = (callback.invoke(y) as Number).toInt()
                com.bumptech.glide.f_2.f(0, mapped)
            }

            4 -> {
                val x = (offset shr 32).toInt()
                val mapped = (callback.invoke(x) as Number).toInt()
                com.bumptech.glide.f_2.f(mapped, 0)
            }

            else -> {
                val y = offset.toInt()
                val mapped = (callback.invoke(y) as Number).toInt()
                com.bumptech.glide.f_2.f(0, mapped)
            }
        }
    }

    fun acceptPointer(pointerInput: LayoutCoordinates) {
        when (kind) {
            else -> {
                val value = pointerInput.x(Color2.origin)
                callback.invoke(Color2.wrap(value))
            }
        }
    }

    fun acceptService(serviceItem: ServiceItem) {
        when (kind) {
            else -> {
                callback.invoke(serviceItem.value)
            }
        }
    }

    fun invoke(value: Boolean) {
        when (kind) {
            else -> {
                callback.invoke(value)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0, 1 -> IntSizeValue(transformIntSize((arg as IntSizeValue).value))
            2, 3, 4, 5 -> IntOffsetValue(scaleOffset((arg as IntSizeValue).value))
            6 -> {
                val millis = (arg as Number).toLong()
                callback.invoke(millis)
            }

            7 -> {
                TypeChecks.verify(arg)
                throw NullPointerException()
            }

            9 -> {
                val millis = (arg as Number).toLong()
                // Kind 9 divides by 1,000,000 with integer division, so 3,500,000 becomes 3.
                callback.invoke(millis / 1000000L)
            }

            10 -> {
                val invalid = arg as SnapshotIds
                val id = synchronized(SnapshotGlobals.lock) {
                    // The post-increment hands out the value from before the bump; doing it under
                    // the lock gives every caller a distinct id.
                    SnapshotGlobals.nextId++
                }
                ObservedSnapshot(id, invalid, callback)
            }

            11 -> {
                val invalid = arg as SnapshotIds
                // The callback builds the snapshot first, and only then is its id added to
                // openIds, under the same lock used for id allocation.
                val snapshot = callback.invoke(invalid) as SnapshotBase
                synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.openIds = SnapshotGlobals.openIds.withId(snapshot.id)
                }
                snapshot
            }

            12 -> {
                val scope = arg as DrawingScope
                // The callback runs before drawContent, so whatever it draws lies beneath the
                // node's own content.
                callback.invoke(scope)
                (scope as NodeDrawScope).drawContent()
                Unit
            }

            // A null callback result throws NullPointerException at the !! rather than producing a
            // string.
            14 -> callback.invoke(arg as ParsedItem)!!.toString()
            15 -> {
                // Rebuilds the throwable through the callback; a result whose message does not match is dropped.
                val error = arg as Throwable
                try {
                    val other = callback.invoke(error) as Throwable
                    // A result is also kept when its message equals error.toString(); for
                    // IllegalStateException("x") that is "java.lang.IllegalStateException: x". Any
                    // throw from the callback, including the cast to Throwable, yields null.
                    if (error.message != other.message && other.message != error.toString()) null else other
                } catch (failure: Throwable) {
                    null
                }
            }

            16, 17, 18, 19, 20, 21 -> invoke(arg as Boolean)
            22 -> {
                callback.invoke(arg as String)
                Unit
            }

            23, 24 -> {
                acceptPointer(arg as LayoutCoordinates)
                Unit
            }

            25, 26, 27 -> {
                acceptService(arg as ServiceItem)
                Unit
            }

            else -> {
                // Kinds 8 and 13 and every kind above 27 end up here, so those expect a PlanEntry
                // argument.
                callback.invoke(arg as PlanEntry)
                Unit
            }
        }
    }
}
