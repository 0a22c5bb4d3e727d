/*
 * Supplies the largest bitmap dimension for the editor and falls back to 5500 when the parsed
 * value is null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EditorConfig(
    @SerializedName("max_dimension")
    val maxDimension: Int? = MAX_DIMENSION,
) {

    fun getMaxBitmapDimension(): Int {
        // Gson can leave the field null despite the constructor default.
        return maxDimension ?: MAX_DIMENSION
    }

    companion object {
        private const val MAX_DIMENSION = 5500

        @JvmField
        val Default = EditorConfig()
    }
}
