/*
 * A function-reference object whose reflection metadata names createSegment on j_2; invoking it
 * builds a new k_2 from the segment id and previous value, with 0 as third argument.
 */
package sn

import kotlin.jvm.internal.FunctionReferenceImpl

class g_2(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), (Long, k_2?) -> k_2 {

    override fun invoke(segmentId: Long, previous: k_2?): k_2 {
        j_2.a
        return k_2(segmentId, previous, 0)
    }

    companion object {
        @JvmField
        val a = g_2(
            2, j_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
