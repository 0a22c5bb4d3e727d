package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * An object found by scan-objects: its ids, name, box (left, top, right, bottom in the preview's
 * pixels) and mask (base64 PNG of the box). The app sets maskImageBase64 (the mask cut to the
 * box) and the selected/removed flags.
 */
data class DetectObjectModel(
    @SerializedName("id") val id: String?,
    @SerializedName("mask_id") val maskId: String?,
    @SerializedName("required_mask_id") val requiredMaskId: String?,
    @SerializedName("object_name") val objectName: String?,
    @SerializedName("box") val box: FloatArray,
    @SerializedName("mask") val mask: String?,
) {
    var maskImageBase64: String? = null
    var isSelected: Boolean = false
    var isRemoved: Boolean = false
}
