package app.lazyview

/**
 * Whether ExpandCollapseAnimator last expanded or collapsed its view.
 */
enum class ExpandState {
    EXPAND,
    COLLAPSE,
}
