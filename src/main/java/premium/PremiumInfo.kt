package premium

/**
 * What the premium screen shows of the user's membership: whether it is premium, the bought plan
 * (SUBSCRIPTION_TYPE) and whether that plan is the lifetime one (IS_LIFETIME).
 */
data class PremiumInfo(
    val isPremium: Boolean = false,
    val subscriptionType: String = "",
    val isLifetime: Boolean = false,
)
