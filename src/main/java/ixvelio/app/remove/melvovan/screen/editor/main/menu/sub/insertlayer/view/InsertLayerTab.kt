package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * The tabs of the insert-layer sheet, declared in the order InsertLayerPagerAdapter maps ordinals
 * to pages (gallery, graphic, stock, collection); titleRes names the tab.
 */
enum class InsertLayerTab(@StringRes val titleRes: Int) {
    GALLERY(R.string.insert_layer_tab_gallery),
    GRAPHIC(R.string.insert_layer_tab_graphic),
    STOCK(R.string.insert_layer_tab_stock),
    COLLECTION(R.string.insert_layer_tab_collection),
}
