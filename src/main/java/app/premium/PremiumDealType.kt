package app.premium

/**
 * How the premium plan screen is shown. The ordinal travels as the "screen_mode" intent extra
 * (LIMITED_DEAL is 2).
 */
enum class PremiumDealType {
    NORMAL,
    POPUP,
    LIMITED_DEAL,
    FORCE_PRO,
}
