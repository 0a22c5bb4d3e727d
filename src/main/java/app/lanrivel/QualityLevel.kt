package app.lanrivel

/**
 * Save quality of the object remover: HIGH caps the longest side at [maxSize], BEST keeps the
 * full size.
 */
enum class QualityLevel(@JvmField val maxSize: Int) {
    HIGH(2048),
    BEST(Int.MAX_VALUE),
}
