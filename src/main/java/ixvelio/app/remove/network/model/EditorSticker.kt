package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The editor's sticker tabs (GET editor-stickers; the bundled R.raw.editor_stickers has the same shape). */
data class EditorSticker(
    @SerializedName("sticker_tab") val stickerTab: List<EditorStickerTab>?,
)

/** One sticker tab: its icon and the sticker image addresses. */
data class EditorStickerTab(
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("stickers") val stickers: List<String>,
)
