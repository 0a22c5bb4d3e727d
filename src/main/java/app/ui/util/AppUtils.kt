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
}
