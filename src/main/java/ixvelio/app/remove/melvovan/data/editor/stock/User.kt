package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import parcel.TypedParcelCreator

/** The Unsplash author of a photo; the name is shown as the photo's caption. */
@Keep
data class User(
    @SerializedName("name")
    val name: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        // Shared creator; index 26 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<User> =
            TypedParcelCreator(26) as Parcelable.Creator<User>
    }
}
