package auth

import appcontext.AppContextHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Drops the stored token when a request still ends in 401 (OkHttp has already let
 * TokenAuthenticator sign a new token and repeat it once below this interceptor), so the next
 * request signs afresh instead of sending the refused token again.
 */
class TokenRefreshInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && chain.request().header(JwtTokenInterceptor.HEADER) != null) {
            TokenStore(AppContextHolder.get()).clear()
        }
        return response
    }
}
