package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import parcel.writeNullableBoolean

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * One layer of a [Template]: an [image] or a [text] placed at [position], with its flags and
 * [effects].
 */
@Keep
data class Concept(
    val id: String?,
    val image: Image?,
    val text: Text?,
    val name: String?,
    val isReplaceable: Boolean?,
    val position: Position,
    val isFlipHorizontal: Boolean?,
    val isFlipVertical: Boolean?,
    val effects: List<Effect>?,
    val isLocked: Boolean?,
    val isHidden: Boolean?,
    val type: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. Nullable objects,
     * flags and the effect list are preceded by a presence flag (0 for null); the position is
     * always written, without a flag. The list writes its size and then each effect.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        if (text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
        out.writeString(name)
        writeNullableBoolean(out, isReplaceable)
        position.writeToParcel(out, flags)
        writeNullableBoolean(out, isFlipHorizontal)
        writeNullableBoolean(out, isFlipVertical)
        if (effects == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(effects.size)
            for (effect in effects) {
                effect.writeToParcel(out, flags)
            }
        }
        writeNullableBoolean(out, isLocked)
        writeNullableBoolean(out, isHidden)
        out.writeString(type)
    }

    companion object {
        // Shared creator; index 2 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Concept> =
            TemplateParcelCreator(2) as Parcelable.Creator<Concept>
    }
}
