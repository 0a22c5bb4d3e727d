package app.passport

/**
 * The save option picked on the passport save sheet; its ordinal travels in the "save_option"
 * fragment result.
 */
enum class PlanTier {
    FREE,
    PRO,
}
