package model

import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab

/** The sticker menu's content: its tabs, in order. */
data class StickerTabData(val tabs: List<StickerTab>)
