package app.lazyview

/**
 * What the pad's current gesture is: none, a one-finger touch (draws) or a multi-finger drag.
 */
enum class TouchMode {
    NONE,
    TOUCH,
    DRAG,
}
