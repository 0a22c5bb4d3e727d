package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The text drawn over a top banner: a title, a subtitle and a button label, each optional.
 */
@Keep
data class HeadlineOptionConfig(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("button_text")
    val buttonText: String?,
)
