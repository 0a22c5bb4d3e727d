/*
 * Suspends the caller while toBitmap runs with the callback on the IO dispatcher.
 */
package app.lazyview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.customview.SnapDrawingView

/**
 * Выполняет работу с рисунком на Dispatchers.IO.
 */
suspend fun SnapDrawingView.padDrawingCoroutine(callback: (Any?) -> Unit) {
    withContext(Dispatchers.IO) {
        toBitmap(callback)
    }
}
