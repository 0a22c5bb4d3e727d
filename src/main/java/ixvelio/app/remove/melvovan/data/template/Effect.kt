package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * One effect of a [Concept]: its type and optional [Attributes].
 */
@Keep
data class Effect(
    val type: String?,
    val attributes: Attributes?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. The attributes are
     * preceded by a presence flag (0 for null).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        if (attributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attributes.writeToParcel(out, flags)
        }
    }

    companion object {
        // Shared creator; index 3 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Effect> =
            TemplateParcelCreator(3) as Parcelable.Creator<Effect>
    }
}
