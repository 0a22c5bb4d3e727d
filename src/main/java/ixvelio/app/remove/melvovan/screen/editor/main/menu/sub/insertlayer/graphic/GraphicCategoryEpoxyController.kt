/*
 * Builds one category cell per item, keyed by category id and marked selected when equal to
 * selectedItem. A tap on the already selected category is ignored; otherwise callback gets the
 * category and its position first, then assigning selectedItem rebuilds the models.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class GraphicCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEachIndexed { index, category ->
            add(
                CategoryItemViewModel_().apply {
                    id(category.id)
                    title(category.title.orEmpty())
                    url(category.thumbnailPath)
                    itemSelected(selectedItem == category)
                    clickListener { _, _, _, _ ->
                        handleClickListener(
                            category,
                            index,
                        )
                    }
                },
            )
        }
    }

    private fun handleClickListener(category: ImageGraphicCategory, index: Int) {
        if (selectedItem == category) {
            return
        }
        // Runs while selectedItem still holds the previous category.
        callback?.invoke(category, index)
        selectedItem = category
    }
}
