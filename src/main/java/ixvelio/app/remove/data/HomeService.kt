package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The home's use-case sections (remote config HOME_USECASES_CONFIG): each service has a title
 * (a string resource name, or the raw title), a badge, its grid layout and its use cases. The
 * JSON names follow the snake_case of the other configs.
 */
@Keep
data class HomeService(
    @SerializedName("services")
    val services: List<ServiceItem>? = null,
) {
    @Keep
    data class ServiceItem(
        @SerializedName("id") val id: String,
        @SerializedName("title_id_name") val titleIdName: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("items") val items: List<ServiceUseCaseItem>? = null,
        @SerializedName("grid_col") val gridCol: String? = null,
        @SerializedName("ratio") val ratio: String? = null,
        @SerializedName("badge") val badge: String? = null,
    ) {
        @Keep
        data class ServiceUseCaseItem(
            @SerializedName("id") val id: String? = null,
            @SerializedName("show_title") val showTitle: Boolean? = null,
            @SerializedName("title_id_name") val titleIdName: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("image_url") val imageUrl: String? = null,
            @SerializedName("gif_url") val gifUrl: String? = null,
            @SerializedName("deep_link") val deepLink: String? = null,
            @SerializedName("pro_icon") val proIcon: Boolean? = null,
        )
    }
}
