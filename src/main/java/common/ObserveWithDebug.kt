package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import timber.log.Timber

/** Observes the live data with [owner], logging each value (debug) before [block] gets it. */
fun <T> LiveData<T>.observeWithDebug(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { value ->
        Timber.d("observe %s", value)
        block(value)
    }
}
