package androidx.navigation.compose

import android.content.Context
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * R8-merged group of Function0 initialisers over a Context, used by `lazy{}` and as a supplier.
 * - 1: the image source's cache directory (coil's safe cache dir: cacheDir, created if missing).
 * - 3: CountryAwareViewModel.lazyProvider; its value is never read and its body can't be told,
 *   so it yields null.
 * - 7: the shared GPUImage that renders the filter thumbnails (FilterLazyHolder.navigationLazy).
 */
class q_2(
    private val context: Context,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            1 -> checkNotNull(context.cacheDir) { "cacheDir == null" }.apply { mkdirs() }
            7 -> GPUImage(context)
            else -> null
        }
    }
}
