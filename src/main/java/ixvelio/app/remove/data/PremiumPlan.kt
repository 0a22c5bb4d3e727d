package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One configured plan from the PREMIUM_PLANS list: the store product it stands for, whether it is
 * a subscription or an in-app product, and how the premium screen shows it.
 */
@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("is_subscription")
    val isSubscription: Boolean = false,
    @SerializedName("is_in_app")
    val isInApp: Boolean = false,
    @SerializedName("show")
    val show: Boolean? = null,
    @SerializedName("is_best")
    val isBest: Boolean? = null,
    @SerializedName("is_open_app_popup")
    val isOpenAppPopup: Boolean? = null,
    @SerializedName("should_show_at_save_options")
    val shouldShowAtSaveOptions: Boolean? = null,
)
