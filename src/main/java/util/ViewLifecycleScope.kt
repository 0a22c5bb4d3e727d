package util

import android.view.View
import kotlinx.coroutines.CoroutineScope
import scope.viewScope

/** The coroutine scope of this view's lifecycle owner (see [viewScope]). */
val View.lifecycleScope: CoroutineScope
    get() = viewScope(this)
