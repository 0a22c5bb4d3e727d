package ixvelio.app.remove.norvitra.screen.save

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import parcel.TypedParcelCreator

/**
 * The files saved for one passport photo and the template they were made with; each file may be
 * missing.
 */
@Keep
data class SaveResult(
    val croppedImage: SaveImageResult?,
    val template: PassportTemplate,
    val removedBackgroundImage: SaveImageResult?,
    val scaledBackgroundImage: SaveImageResult?,
    val printPdf: SaveImageResult?,
    val printTemplate: SaveImageResult?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. Each nullable result
     * is a presence flag, followed by the result only when it is set; the template has no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeNullable(out, croppedImage, flags)
        template.writeToParcel(out, flags)
        writeNullable(out, removedBackgroundImage, flags)
        writeNullable(out, scaledBackgroundImage, flags)
        writeNullable(out, printPdf, flags)
        writeNullable(out, printTemplate, flags)
    }

    private fun writeNullable(out: Parcel, value: SaveImageResult?, flags: Int) {
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            value.writeToParcel(out, flags)
        }
    }

    companion object {
        // Shared creator; index 17 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SaveResult> =
            TypedParcelCreator(17) as Parcelable.Creator<SaveResult>
    }
}
