package ixvelio.app.remove.melvovan.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ixvelio.app.remove.melvovan.data.template.Template
import parcel.TypedParcelCreator

/**
 * A home template category: its id, title, badge text, section ("template_basic" rows have no
 * see-all tile), templates, grid column count and ratio.
 */
@Keep
data class MelvoVanHomeTemplateCategory(
    val id: String,
    val titleName: String? = null,
    val badge: String? = null,
    val section: String? = null,
    val items: List<Template>? = null,
    val gridCol: String? = null,
    val ratio: Float? = null,
) : Parcelable {

    /**
     * The box every template of the row is shown in, as a dimension ratio (width over height):
     * the category's own ratio, or null when it has none and each template keeps its own.
     */
    val maxDimension: String?
        get() = ratio?.toString()

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. The template list is a
     * presence flag, then the count and each template; the ratio is a flag, then the value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(titleName)
        out.writeString(badge)
        out.writeString(section)
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (template in items) {
                template.writeToParcel(out, flags)
            }
        }
        out.writeString(gridCol)
        if (ratio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(ratio)
        }
    }

    companion object {
        // Shared creator; index 20 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MelvoVanHomeTemplateCategory> =
            TypedParcelCreator(20) as Parcelable.Creator<MelvoVanHomeTemplateCategory>
    }
}
