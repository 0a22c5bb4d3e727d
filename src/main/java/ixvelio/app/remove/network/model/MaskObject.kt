package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** One object to erase: its box (left, top, right, bottom) and its mask (base64 PNG). */
data class MaskObject(
    @SerializedName("bbox") val bbox: List<Int>,
    @SerializedName("mask") val mask: String?,
)
