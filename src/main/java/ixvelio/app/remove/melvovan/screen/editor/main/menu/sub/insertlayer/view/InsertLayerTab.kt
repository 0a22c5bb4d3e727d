package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * The tabs of the insert-layer sheet, declared in the order InsertLayerPagerAdapter maps ordinals
 * to pages (gallery, graphic, stock, collection); title names the tab and iconRes is its icon
 * (TabItemModel shows both).
 */
enum class InsertLayerTab(@JvmField @StringRes val title: Int, @JvmField @DrawableRes val iconRes: Int) {
    GALLERY(R.string.insert_layer_tab_gallery, R.drawable.ic_image_place_holder),
    GRAPHIC(R.string.insert_layer_tab_graphic, R.drawable.ic_ai_art),
    STOCK(R.string.insert_layer_tab_stock, R.drawable.ic_search_gray_24dp),
    COLLECTION(R.string.insert_layer_tab_collection, R.drawable.ic_star_24dp),
}
