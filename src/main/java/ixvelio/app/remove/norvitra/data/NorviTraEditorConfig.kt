/*
 * Editor settings that are read from JSON and also travel as a Parcelable: an export DPI with a
 * Kotlin default of 300 and an optional watermark flag. A null watermark survives parceling and
 * reads as enabled.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NorviTraEditorConfig(
    @SerializedName("free_dpi")
    val freeDpi: Int = 300,
    @SerializedName("watermark")
    val watermark: Boolean? = true
) : Parcelable {
    /**
     * Null counts as enabled, so only an explicit false turns the watermark off.
     */
    fun isEnableWatermark(): Boolean {
        return watermark ?: true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(freeDpi)
        // Presence flag first, then the value
        if (watermark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (watermark) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraEditorConfig> =
            object : Parcelable.Creator<NorviTraEditorConfig> {

                override fun createFromParcel(source: Parcel): NorviTraEditorConfig {
                    // Reads freeDpi and then the presence int, and reads the value int only when
                    // the presence int is nonzero. A null watermark takes one int and a set one
                    // takes two.
                    return NorviTraEditorConfig(
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<NorviTraEditorConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
