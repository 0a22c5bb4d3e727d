package app.lazyview

/** What a tool screen's save button offers: saving, nothing to save, or the daily limit reached. */
enum class RemoveBgButtonState {
    ENABLE,
    DISABLE,
    LIMIT,
}
