package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The home screen's top banners (remote config HOME_TOP_BANNERS), in their configured order.
 */
@Keep
data class HomeBannersConfig(
    @SerializedName("banners")
    val banners: List<HomeBannerItemConfig>,
)
