package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import parcel.writeNullableBoolean

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * A template: its id, title (or the name of a string resource holding it), whether it needs pro,
 * thumbnail and preview icon, canvas [aspectRatio], [background] and [concepts].
 */
@Keep
data class Template(
    val id: String,
    val title: String? = null,
    val titleIdName: String? = null,
    val requiredPro: Boolean? = null,
    val optimizeThumbnailUrl: String? = null,
    val previewIconName: String? = null,
    val flag: Boolean? = null,
    val aspectRatio: AspectRatio,
    val background: Background?,
    val concepts: List<Concept> = emptyList(),
    val updatedAt: Long? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. Nullable flags, the
     * background and the trailing Long are preceded by a presence flag (0 for null); the aspect
     * ratio is always written. The concept list has no flag: its size, then each concept.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(titleIdName)
        writeNullableBoolean(out, requiredPro)
        out.writeString(optimizeThumbnailUrl)
        out.writeString(previewIconName)
        writeNullableBoolean(out, flag)
        aspectRatio.writeToParcel(out, flags)
        if (background == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            background.writeToParcel(out, flags)
        }
        out.writeInt(concepts.size)
        for (concept in concepts) {
            concept.writeToParcel(out, flags)
        }
        if (updatedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updatedAt)
        }
    }

    companion object {
        // Shared creator; index 7 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Template> =
            TemplateParcelCreator(7) as Parcelable.Creator<Template>
    }
}
