package lanrivel

/**
 * The plan a RemoveObjectButton is styled for: FREE is the plain button, PRO the one over a
 * spinning gradient.
 */
enum class PlanType {
    FREE,
    PRO,
}
