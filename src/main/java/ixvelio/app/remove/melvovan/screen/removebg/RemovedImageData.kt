/*
 * Parcelable result of removing a background or object. It holds the original, mask,
 * background-removed, object and object-mask URIs, plus an optional label and two rectangles.
 * writeToParcel and CREATOR must read and write the same fields in the same order, so a new field
 * must be added at the same position in both. @Keep keeps the class and its members through code
 * shrinking.
 */
package ixvelio.app.remove.melvovan.screen.removebg

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RemovedImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val rmbgUri : Uri,
    val objecturi: Uri,
    val objectMaskUri: Uri,
    val label: String? = null,
    val originBox: Rect,
    val objectBox: Rect
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(originUri, flags)
        out.writeParcelable(maskUri, flags)
        out.writeParcelable(rmbgUri, flags)
        out.writeParcelable(objecturi, flags)
        out.writeParcelable(objectMaskUri, flags)
        // label may be null; writeString accepts null, and readString then returns null.
        out.writeString(label)
        out.writeParcelable(originBox, flags)
        out.writeParcelable(objectBox, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemovedImageData> =
            object : Parcelable.Creator<RemovedImageData> {
                // Reads the fields in the order writeToParcel wrote them
                override fun createFromParcel(parcel: Parcel): RemovedImageData {
                    // Each !! throws NullPointerException if a Uri or Rect reads back as null, for
                    // example when the read order drifts from the write order.
                    return RemovedImageData(
                        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                        parcel.readString(),
                        parcel.readParcelable<Rect>(Rect::class.java.classLoader)!!,
                        parcel.readParcelable<Rect>(Rect::class.java.classLoader)!!
                    )
                }

                // Required by Parcelable.Creator for unparcelling arrays.
                override fun newArray(size: Int): Array<RemovedImageData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
