package ixvelio.app.remove.melvovan.data

import android.os.Parcel
import android.os.Parcelable
import parcel.writeNullableInt
import parcel.writeNullableBoolean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import parcel.TypedParcelCreator

/**
 * Home screen settings read from the SNAP_BG_HOME_CONFIG remote config; every value may be
 * missing from the JSON.
 */
@Keep
data class MelvoVanHomeConfig(
    @SerializedName("home_category_template_preview_num")
    private val templatePreviewNum: Int? = null,
    val itemSize: Int? = null,
    val subFolderId: Int? = null,
    val aiBGEnabled: Boolean? = null,
    val sourceId: Int? = null,
    val textColor: Int? = null,
    val rotation: Int? = null,
    val campaign: String? = null,
    val showSmartSearchInUseRecommendCarousel: Boolean? = null,
) : Parcelable {

    /**
     * How many templates a home category row shows before its see-all tile; 6 when the config
     * does not set it.
     */
    val homeCategoryTemplatePreviewNum: Int
        get() = templatePreviewNum ?: 6

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. Each nullable number
     * is a presence flag, followed by the value only when it is set; the string has no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeNullableInt(out, templatePreviewNum)
        writeNullableInt(out, itemSize)
        writeNullableInt(out, subFolderId)
        writeNullableBoolean(out, aiBGEnabled)
        writeNullableInt(out, sourceId)
        writeNullableInt(out, textColor)
        writeNullableInt(out, rotation)
        out.writeString(campaign)
        writeNullableBoolean(out, showSmartSearchInUseRecommendCarousel)
    }

    companion object {
        // Shared creator; index 19 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MelvoVanHomeConfig> =
            TypedParcelCreator(19) as Parcelable.Creator<MelvoVanHomeConfig>
    }
}
