package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The IP-country lookup: the caller's country code (e.g. "US"). */
data class IpInfoModel(
    @SerializedName("country") val country: String?,
)
