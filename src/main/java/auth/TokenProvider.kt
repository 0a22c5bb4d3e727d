package auth

/**
 * Hands out the token a request carries: the stored one while it is still valid, else a new one
 * from the factory, which it stores. JwtTokenFactory is given it (Koin single, no arguments).
 */
class TokenProvider {

    /** The stored token while it is valid by the factory's clock, else a fresh one. */
    @Synchronized
    fun validToken(factory: JwtTokenFactory): String? {
        val stored = factory.tokenStore.token
        val now = factory.clock.getCurrentNtpTimeMs() ?: System.currentTimeMillis()
        if (stored != null && !stored.isExpired(now)) return stored.token
        return freshToken(factory)
    }

    /** A new token, stored for the requests that follow; null when signing failed. */
    @Synchronized
    fun freshToken(factory: JwtTokenFactory): String? {
        val token = factory.createToken() ?: return null
        factory.tokenStore.token = token
        return token.token
    }
}
