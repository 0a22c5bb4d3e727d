package ixvelio.app.remove.screen.home.service.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

/**
 * One use case of a home service section, built from the HOME_USECASES_CONFIG remote config:
 * gridCol and ratio are copied from the parent service, ratio may be null.
 */
@Keep
data class HomeServiceUseCaseItem(
    val id: String?,
    val title: String,
    val showTitle: Boolean,
    val imageUrl: String,
    val gifUrl: String,
    val proIcon: Boolean,
    val deepLink: String,
    val gridCol: String,
    val ratio: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back; booleans are written
     * as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeInt(if (showTitle) 1 else 0)
        out.writeString(imageUrl)
        out.writeString(gifUrl)
        out.writeInt(if (proIcon) 1 else 0)
        out.writeString(deepLink)
        out.writeString(gridCol)
        out.writeString(ratio)
    }

    companion object {
        // Shared creator; index 18 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HomeServiceUseCaseItem> =
            TypedParcelCreator(18) as Parcelable.Creator<HomeServiceUseCaseItem>
    }
}
