package app.util

/**
 * Switches of the picker's flow. The enhance tool chooses its mode on its own screen, so the
 * picker routes an enhance pick like any other instead of asking for the mode first.
 */
object FeatureConfig {
    @JvmStatic
    fun skipModeSelection(): Boolean = true
}
