package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Work done on the device: text detection on or off, and the confidence it needs.
 */
@Keep
data class OneDeviceConfig(
    @SerializedName("text_detection")
    val textDetection: TextDetection? = null,
) {
    @Keep
    data class TextDetection(
        @SerializedName("enable")
        val enable: Boolean? = null,
        @SerializedName("accuracy")
        val accuracy: Float? = null,
    )
}
