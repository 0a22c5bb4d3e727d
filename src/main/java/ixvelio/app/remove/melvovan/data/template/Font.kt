package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * Font of a concept [Text]: its family name, e.g. "Oswald", and the file it is loaded from.
 */
@Keep
data class Font(
    val familyName: String?,
    val fileName: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(familyName)
        out.writeString(fileName)
    }

    companion object {
        // Shared creator; index 4 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Font> =
            TemplateParcelCreator(4) as Parcelable.Creator<Font>
    }
}
