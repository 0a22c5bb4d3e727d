package prefs

import android.content.SharedPreferences

/**
 * Read and write helpers that take the SharedPreferences to use (see AppContextHolder.preferences()).
 */
object PreferenceUtils {
    @JvmStatic
    fun getBoolean(preferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    /**
     * Returns null when the key is missing.
     */
    @JvmStatic
    fun getString(preferences: SharedPreferences, key: String): String? =
        preferences.getString(key, null)

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
