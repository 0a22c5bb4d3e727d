package app.ui.util

import android.content.res.Resources
import androidx.annotation.RawRes

/**
 * App helpers that R8 merged into one holder; only the members the app's code calls are here.
 */
object AppUtils {

    /** The whole text of a raw resource, read as UTF-8. */
    @JvmStatic
    fun readRawText(resources: Resources, @RawRes id: Int): String =
        resources.openRawResource(id).bufferedReader(Charsets.UTF_8).use { it.readText() }

    /** The app string whose resource name is [name], or null for no name or no such string. */
    @JvmStatic
    fun getStringByName(context: android.content.Context, name: String?): String? =
        common.getStringByIdName(context, name)

    /** The coroutine scope of [view] (see scope.viewScope). */
    @JvmStatic
    fun getOrCreateViewScope(view: android.view.View): kotlinx.coroutines.CoroutineScope =
        scope.viewScope(view)

    /**
     * Whether [url] is already a whole address (http(s), file or content) or a local file path,
     * which the image-url builders pass on unchanged.
     */
    @JvmStatic
    fun isFileOrUrl(url: String): Boolean =
        url.startsWith("/") || android.webkit.URLUtil.isNetworkUrl(url) ||
            android.webkit.URLUtil.isFileUrl(url) || android.webkit.URLUtil.isContentUrl(url)
}
