package extensions

import android.view.View
import app.ui.util.AppUtils
import kotlinx.coroutines.CoroutineScope

/** The view's own coroutine scope (AppUtils.getOrCreateViewScope). */
val View.scope: CoroutineScope
    get() = AppUtils.getOrCreateViewScope(this)
