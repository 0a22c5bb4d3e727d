package kq

/**
 * A top banner of the home screen, built from remote config by app.billing.HomeBannerLoader.
 */
sealed class HomeBanner {
    abstract val deepLink: String
    abstract val headline: HeadlineOption?
}

/** The text over a banner. */
data class HeadlineOption(
    val title: String,
    val subtitle: String,
    val buttonText: String,
)

/** A still image, shown for [duration] milliseconds. */
data class ImageBanner(
    val imageUrl: String,
    val duration: Long,
    override val deepLink: String,
    override val headline: HeadlineOption?,
) : HomeBanner()

/** A Lottie animation. */
data class LottieBanner(
    val lottieUrl: String,
    override val deepLink: String,
    override val headline: HeadlineOption?,
) : HomeBanner()

/** An original image and, when given, the processing and result images that follow it. */
data class BeforeAfterBanner(
    val originalImageUrl: String,
    val processingImageUrl: String?,
    val resultImageUrl: String?,
    override val deepLink: String,
    override val headline: HeadlineOption?,
) : HomeBanner()

/** The banner types, by their remote config name. */
enum class HomeBannerType(@JvmField val value: String) {
    IMAGE("image"),
    LOTTIE("lottie"),
    BEFORE_AFTER("before_after"),
}
