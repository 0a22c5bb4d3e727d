/*
 * Suspend function object that ignores its scope, passes the stored uri to owner.manager.C, and
 * returns Unit.
 */
package app.image.loader

import android.net.Uri

import kotlinx.coroutines.CoroutineScope

class GlideUriLoad(
    val owner: PlaceholderLambda,
    val uri: Uri
) : suspend (CoroutineScope) -> Any? {

    open override suspend fun invoke(p1: CoroutineScope): Any? {
        owner.manager.C(uri)
        return Unit
    }
}
