package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Profile photo screen: the background colours offered (hex strings for Color.parseColor, e.g.
 * "#FFFFFF"), the print sizes offered, and the dpi of a free export.
 */
@Keep
data class ProfilePhotoConfig(
    @SerializedName("colors")
    val colors: List<String> = emptyList(),
    @SerializedName("ratios")
    val ratios: List<ProfilePhotoRatio> = emptyList(),
    @SerializedName("free_dpi")
    val freeDpi: Int = 300,
) {
    /**
     * One print size; width and height are number strings in [unit], e.g. "3.5", "4.5", "cm".
     */
    @Keep
    data class ProfilePhotoRatio(
        @SerializedName("width")
        val width: String,
        @SerializedName("height")
        val height: String,
        @SerializedName("unit")
        val unit: String,
    ) {
        /** The size as shown on the option and logged, e.g. "3.5x4.5 cm". */
        val text: String
            get() = "${width}x${height} $unit"
    }
}
