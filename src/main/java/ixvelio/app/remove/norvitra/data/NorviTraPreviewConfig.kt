/*
 * JSON model with one optional show_guide flag, defaulting to false.
 */
package ixvelio.app.remove.norvitra.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NorviTraPreviewConfig(
    @SerializedName("show_guide")
    val showGuideline: Boolean? = false
)
