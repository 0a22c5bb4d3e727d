package d9

import android.annotation.SuppressLint
import android.content.Context

/** Looks up the app's texts by resource name, as remote config names them. */
object LocalizationUtils {
    /** The app's string named [name], or null when the name is null or no such string exists. */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun getLocalizedString(context: Context, name: String?): String? {
        if (name.isNullOrEmpty()) return null
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }
}
