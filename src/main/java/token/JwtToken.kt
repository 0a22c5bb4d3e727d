package token

/** A signed JWT and the time it expires at (ms since the epoch, by the server clock). */
data class JwtToken(val token: String, val expiresAt: Long) {
    /** True when the token has expired, or will within marginMs of now. */
    fun isExpired(now: Long = System.currentTimeMillis(), marginMs: Long = 30_000L): Boolean =
        now + marginMs >= expiresAt
}
