/*
 * Gson model pairing the "token" string with the Long read from "exp".
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("exp") val expiredAtInSeconds: Long
)
