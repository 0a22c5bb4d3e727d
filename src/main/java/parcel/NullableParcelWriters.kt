package parcel

import android.os.Parcel

// The writing side of TypedParcelCreator's nullable reads: a 0/1 presence flag, then the value.

fun writeNullableInt(out: Parcel, value: Int?) {
    if (value == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        out.writeInt(value)
    }
}

fun writeNullableFloat(out: Parcel, value: Float?) {
    if (value == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        out.writeFloat(value)
    }
}

fun writeNullableBoolean(out: Parcel, value: Boolean?) {
    if (value == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        out.writeInt(if (value) 1 else 0)
    }
}
