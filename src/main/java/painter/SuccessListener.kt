/*
 * Adapts a Kotlin lambda to the Play services OnSuccessListener. onSuccess forwards the result to
 * callback, which must be assigned before the first call when the no-argument constructor is used.
 */
package painter

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener() : OnSuccessListener<Any?>, kotlin.jvm.internal.FunctionAdapter {
    lateinit var callback: (Any?) -> Any?

    constructor(callback: (Any?) -> Any?) : this() {
        this.callback = callback
    }

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }

    override fun getFunctionDelegate(): Function<*> = callback
}
