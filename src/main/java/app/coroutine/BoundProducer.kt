package app.coroutine

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds an (index, value) callback. run (BoundContinuation is its suspend state) hands the callback
 * index and index * factor through IndexProductLambda; no file gives more of it, nothing calls it.
 */
class BoundProducer(@JvmField val callback: Function2<Any?, Any?, Any?>, private val index: Int, private val factor: Int) {
    suspend fun run(arg: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { IndexProductLambda(this, index, factor, null).invoke(arg, it) }
}
