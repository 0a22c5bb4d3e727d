package services

/**
 * A tool as the home lists it: its id, the app's icon and texts for it, and from remote config
 * (SERVICES_CONFIG_V2) whether the saved-image popup offers it, its row, its Lottie animation,
 * its SVG icon and its label. Built by com.facebook.appevents.o_2.C or app.billing.ConfigProvider.
 */
data class ServiceItem(
    val toolId: String,
    val iconRes: Int,
    val subtitleRes: Int,
    val titleRes: Int,
    val showInSavedSuccessPopup: Boolean,
    @JvmField val tier: ServiceTier,
    val animationUrl: String?,
    val svgIconUrl: String?,
    val label: ServiceLabel,
)

/** TIER1 is the home's top row, TIER2 the grid below it. */
enum class ServiceTier {
    TIER1,
    TIER2,
}

/** The badge shown on a tool. */
enum class ServiceLabel {
    NONE,
    HOT,
    NEW,
}
