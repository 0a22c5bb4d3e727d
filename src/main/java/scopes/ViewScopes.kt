package scopes

import android.view.View
import kotlinx.coroutines.CoroutineScope
import scope.viewScope

/** Java access to the coroutine scope of a view (see [viewScope]). */
object ViewScopes {
    @JvmStatic
    fun scopeOf(view: View): CoroutineScope = viewScope(view)
}
