package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** restyle-effects: the styles the restyle screen offers. */
data class RestyleEffectsResponse(
    @SerializedName("styles") val styles: List<Effect>?,
)
