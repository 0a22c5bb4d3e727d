package common

import android.content.Context

/** The app string whose resource name is [idName], or null for no name or no such string. */
fun getStringByIdName(context: Context, idName: String?): String? {
    if (idName.isNullOrBlank()) return null
    val id = context.resources.getIdentifier(idName, "string", context.packageName)
    return if (id == 0) null else context.getString(id)
}
