package app.lazyview

/**
 * What a manual stroke of the object remover does: a brush or lasso that adds to the mask (PLUS)
 * or takes out of it (MINUS).
 */
enum class BrushMode {
    BRUSH_PLUS,
    BRUSH_MINUS,
    LASSO_PLUS,
    LASSO_MINUS,
}
