package quota

/**
 * Remaining daily uses per service: the daily limit minus what was already saved today. A null
 * count means no limit for that service; the default state, with every count null, is the state
 * before anything is counted and the one used when the limits are dropped.
 */
data class CounterState(
    val removeObjectLeft: Int? = null,
    val enhanceImageLeft: Int? = null,
    val restyleLeft: Int? = null,
    val animeLeft: Int? = null,
    val removeBackgroundLeft: Int? = null,
    val skyWizardLeft: Int? = null,
    val restorationLeft: Int? = null,
    val norviTraLeft: Int? = null,
    val editorLeft: Int? = null,
    val melvoVanLeft: Int? = null
) {
    // Same service keys as DailyLimitUsageConfig and SaveCounter; any other name reads the editor
    // count.
    fun get(service: String): Int? {
        return when (service) {
            "remove_object" -> removeObjectLeft
            "enhance_image" -> enhanceImageLeft
            "restyle" -> restyleLeft
            "anime" -> animeLeft
            "remove_background" -> removeBackgroundLeft
            "sky_wizard" -> skyWizardLeft
            "restoration" -> restorationLeft
            "passport_maker" -> norviTraLeft
            "snap_bg" -> melvoVanLeft
            else -> editorLeft
        }
    }
}
