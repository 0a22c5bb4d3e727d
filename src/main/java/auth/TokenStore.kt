package auth

import android.content.Context
import token.JwtToken

/**
 * Keeps the JWT last made by JwtTokenFactory in the app's private preferences, so the
 * interceptors send the same token until it expires and every TokenStore sees the same one.
 */
class TokenStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("jwt_token_store", Context.MODE_PRIVATE)

    var token: JwtToken?
        get() {
            val value = prefs.getString(KEY_TOKEN, null) ?: return null
            return JwtToken(value, prefs.getLong(KEY_EXPIRES_AT, 0L))
        }
        set(value) {
            if (value == null) {
                clear()
            } else {
                prefs.edit().putString(KEY_TOKEN, value.token).putLong(KEY_EXPIRES_AT, value.expiresAt).apply()
            }
        }

    fun clear() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_EXPIRES_AT).apply()
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_EXPIRES_AT = "expires_at"
    }
}
