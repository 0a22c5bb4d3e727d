/*
 * Describes a photo template read from JSON, with a physical width and height in a unit plus a
 * dpi. From these it derives pixel export sizes both at the template's own dpi and at a free DPI
 * taken from remote config. It also builds a flag emoji from the country. It is passed between
 * components as a Parcelable whose field order is fixed jointly by writeToParcel and
 * createFromParcel.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.billing.RemoteConfigManager
import util.toFlagEmoji
import util.toUpperCaseCode

@Keep
@Suppress("MemberVisibilityCanBePrivate")
data class PassportTemplate(
    @SerializedName("id")
    val id: Int,
    @SerializedName("country")
    val country: String?,
    @SerializedName("document_type")
    val documentType: String,
    @SerializedName("dimension")
    val dimension: String? = null,
    @SerializedName("width")
    val width: Float,
    @SerializedName("height")
    val height: Float,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("links")
    val previewUrl: String?,
    @SerializedName("purpose")
    val badge: String?,
    @SerializedName("dpi")
    val dpi: Int,
    @SerializedName("face_height_ratio")
    val faceHeightRatio: Float,
    @SerializedName("head_to_top_ratio")
    val headToTopRatio: Float,
    @SerializedName("thumbnail")
    val thumbnail: String? = null
) : Parcelable {
    /**
     * Same conversion as exportHeight but at FREE_DPI. For example, a height of 45 mm at a dpi of
     * 300 gives 45 / 25.4 ≈ 1.772 in, and × 300 ≈ 531.5, which toInt truncates to 531.
     */
    val freeExportHeight: Int
        get() = toPixels(height, unit, FREE_DPI).toInt()

    val freeExportWidth: Int
        get() = toPixels(width, unit, FREE_DPI).toInt()

    val exportHeight: Int
        get() = toPixels(height, unit, dpi).toInt()

    val exportWidth: Int
        get() = toPixels(width, unit, dpi).toInt()

    val sizeText: String
        get() = dimension ?: ""

    /**
     * Returns an empty string whenever toUpperCaseCode or toFlagEmoji yields null.
     */
    val nationFlag: String
        get() {
            val nationCode = (country ?: "").toUpperCaseCode()
            return nationCode?.toFlagEmoji() ?: ""
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(country)
        dest.writeString(documentType)
        dest.writeString(dimension)
        dest.writeFloat(width)
        dest.writeFloat(height)
        dest.writeString(unit)
        dest.writeString(previewUrl)
        dest.writeString(badge)
        dest.writeInt(dpi)
        dest.writeFloat(faceHeightRatio)
        dest.writeFloat(headToTopRatio)
        dest.writeString(thumbnail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportTemplate> =
            object : Parcelable.Creator<PassportTemplate> {

                override fun createFromParcel(source: Parcel): PassportTemplate {
                    // Arguments follow writeToParcel's write order exactly. documentType and unit
                    // are non-null here and fall back to an empty string if read as null, which
                    // toPixels then treats as inches.
                    return PassportTemplate(
                        source.readInt(),
                        source.readString(),
                        source.readString() ?: "",
                        source.readString(),
                        source.readFloat(),
                        source.readFloat(),
                        source.readString() ?: "",
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readFloat(),
                        source.readFloat(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<PassportTemplate?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Read once when the companion object initialises, so later remote config changes do not
         * reach it in this process.
         */
        @JvmField
        val FREE_DPI = RemoteConfigManager.profilePhotoConfig.freeDpi

        // Converts a physical size in the given unit to pixels at the given dpi
        private fun toPixels(size: Float, unit: String, dpi: Int): Float {
            // Any unit other than mm or cm, compared case-insensitively, is taken as already being
            // in inches.
            val inches = when (unit.lowercase()) {
                "mm" -> size / 25.4f
                "cm" -> size / 2.54f
                else -> size
            }
            return inches * dpi
        }
    }
}
