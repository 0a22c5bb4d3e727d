package ixvelio.app.remove.screen.photoeditor.stickers

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem

/** Told which sticker was tapped, with the name and folder of its tab. */
interface StickerListener {
    fun onStickerClicked(data: StickerItem, category: String, folder: String) {}
}
