package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * App-wide settings: request timeout, token lifetime, the latest published version and the
 * MelvoVan (snap background) switch. Every field may be absent; callers supply the fallbacks.
 */
@Keep
data class GeneralConfig(
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long? = null,
    @SerializedName("jwt_duration_in_minutes")
    val jwtDurationInMinutes: Int? = null,
    @SerializedName("latest_app_version")
    val latestAppVersion: String? = null,
    @SerializedName("enable_snap_bg")
    val enableMelvoVan: Boolean? = null,
)
