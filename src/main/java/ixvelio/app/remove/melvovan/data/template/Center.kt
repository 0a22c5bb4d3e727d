package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * Center point of a [Position], in canvas pixels.
 */
@Keep
data class Center(
    val x: Float,
    val y: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
    }

    companion object {
        // Shared creator; index 1 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Center> =
            TemplateParcelCreator(1) as Parcelable.Creator<Center>
    }
}
