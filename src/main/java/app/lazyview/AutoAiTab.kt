package app.lazyview

/**
 * The tabs of the Auto AI panel. AutoAiToolView's tab positions index values(), so keep this order.
 */
enum class AutoAiTab {
    OBJECTS,
    TEXT,
    WIRE,
}
