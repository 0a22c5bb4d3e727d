package auth

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp asks it after a 401: it signs a new JWT and repeats the request once with it. A request
 * that was already repeated, or a token that can't be made, ends with the 401.
 */
class TokenAuthenticator(private val jwtTokenFactory: JwtTokenFactory) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val token = jwtTokenFactory.settings.freshToken(jwtTokenFactory) ?: return null
        return response.request.newBuilder().header(JwtTokenInterceptor.HEADER, "Bearer $token").build()
    }
}
