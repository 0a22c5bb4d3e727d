/*
 * Suspend function object that ignores its scope and returns whatever owner.manager.r() returns.
 */
package app.image.loader

import kotlinx.coroutines.CoroutineScope

class GlideAwaitRequest(val owner: PlaceholderLambda) : suspend (CoroutineScope) -> Any? {

    open override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.manager.r()
}
