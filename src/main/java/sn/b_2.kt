/*
 * Ignores the cause; when d is 0 it calls e.f(f.b), otherwise it first sets d_2.h for e to f.b.
 */
package sn

import kotlin.jvm.internal.Lambda

class b_2(@JvmField val e: d_2, @JvmField val f: c_2, @JvmField val d: Int) :
     Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        when(d) {
            0 -> { e.f(f.b) }
            else -> {
                d_2.h.set(e, f.b)
                e.f(f.b)
            }
        }

    }
}
