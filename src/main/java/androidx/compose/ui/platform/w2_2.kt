package androidx.compose.ui.platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util.LifecycleBinding
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * R8's group of lifecycle observers, under the name the app's files use; only the kind they build
 * is here. Kind 4 (LifecycleBinding): from ON_START the binding's flow goes to its suspend onChange,
 * at ON_STOP that collection is cancelled.
 */
class w2_2(private val target: Any, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val binding = target as LifecycleBinding
        if (event == Lifecycle.Event.ON_START) {
            binding.job = source.lifecycleScope.launch {
                binding.settings.collect { value ->
                    suspendCoroutineUninterceptedOrReturn<Any?> { binding.onChange.invoke(value, it) }
                }
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            binding.job?.cancel(null)
            binding.job = null
        }
    }
}
