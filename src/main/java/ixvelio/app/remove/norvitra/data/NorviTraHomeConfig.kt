/*
 * Two nullable switches, templateFromApi and autoDetectCountry, read from JSON and passed as a
 * Parcelable. The public getters report null as true, and parceling keeps null distinct from a set
 * value.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NorviTraHomeConfig(
    @SerializedName("template_from_api")
    private val templateFromApi: Boolean? = true,
    @SerializedName("auto_detect_country")
    private val autoDetectCountry: Boolean? = true
) : Parcelable {
    /**
     * Because the fields are private, callers go through these getters, so a null value yields
     * true.
     */
    fun getTemplateFromApi(): Boolean {
        return templateFromApi ?: true
    }

    fun getAutoDetectCountry(): Boolean {
        return autoDetectCountry ?: true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value is preceded by a presence flag
        if (templateFromApi == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (templateFromApi) 1 else 0)
        }
        if (autoDetectCountry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (autoDetectCountry) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraHomeConfig> =
            object : Parcelable.Creator<NorviTraHomeConfig> {

                override fun createFromParcel(source: Parcel): NorviTraHomeConfig {
                    // Argument order is evaluation order, so each presence int is read before its
                    // value, and templateFromApi's pair is read before autoDetectCountry's,
                    // matching writeToParcel.
                    return NorviTraHomeConfig(
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<NorviTraHomeConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
