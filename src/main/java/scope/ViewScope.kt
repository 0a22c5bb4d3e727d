package scope

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The coroutine scope of [view]: its lifecycle owner's scope (so work ends with the screen), or
 * a main-thread scope when the view is not attached under an owner.
 */
fun viewScope(view: View): CoroutineScope =
    view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
