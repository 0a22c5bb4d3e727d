/*
 * Suspend function object that ignores its scope, passes the stored uri and input event to
 * owner.manager.B, and returns Unit.
 */
package app.image.loader

import android.net.Uri
import android.view.InputEvent

import kotlinx.coroutines.CoroutineScope

class GlideInputEventLoad(
    val owner: PlaceholderLambda,
    val uri: Uri,
    val event: InputEvent
) : suspend (CoroutineScope) -> Any? {

    open override suspend fun invoke(p1: CoroutineScope): Any? {
        owner.manager.B(uri, event)
        return Unit
    }
}
