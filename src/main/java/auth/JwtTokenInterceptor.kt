/*
 * Adds a bearer header, taken from the factory's token provider, to each request; HEADER is shared
 * with TokenAuthenticator, so a retried request replaces the same header.
 */
package auth

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

/** Signs every request of the "auth" client: Authorization: Bearer <the JWT of JwtTokenFactory>. */
class JwtTokenInterceptor(
    private val jwtTokenFactory: JwtTokenFactory,
    private val application: Application,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A null token means signing failed, and the request then goes out unchanged instead of
        // failing.
        val token = jwtTokenFactory.settings.validToken(jwtTokenFactory)
            ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder().header(HEADER, "Bearer $token").build()
        )
    }

    companion object {
        const val HEADER = "Authorization"
    }
}
