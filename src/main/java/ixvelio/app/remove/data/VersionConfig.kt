package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Update prompt: a forced or an optional update, with the popup's texts and the store link.
 * A null title or message is replaced by the app's own text.
 */
@Keep
data class VersionConfig(
    @SerializedName("force_update")
    val isForceUpdate: Boolean = false,
    @SerializedName("new_update")
    val isNewUpdate: Boolean = false,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
