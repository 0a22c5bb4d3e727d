/*
 * Builds one row per category in the list, marking the category equal to selectedItem as selected.
 * Clicks go through handleClickListener, which calls callback and then records the new selection.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import melvovan.insertlayer.CollectionCategoryItemModel_
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {

    override fun buildModels() {
        // title falls back to an empty string when the category has none, and category.id serves
        // as the stable model id.
        items.forEachIndexed { index, category ->
            CollectionCategoryItemModel_()
                .id(category.id)
                .title(category.title.orEmpty())
                .url(category.thumbnailPath)
                .itemSelected(selectedItem == category)
                .clickListener { _, _, _, _ ->
                    handleClickListener(category, index)
                }
                .addTo(this)
        }
    }

    private fun handleClickListener(category: ImageGraphicCategory, index: Int) {
        // A click on the category that is already selected is ignored, so callback never fires
        // twice for the same choice. The callback runs while selectedItem still holds the previous
        // category.
        if (selectedItem == category) return
        callback?.invoke(category, index)
        selectedItem = category
    }
}
