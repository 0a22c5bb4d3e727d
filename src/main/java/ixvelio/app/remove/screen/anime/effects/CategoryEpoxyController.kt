/*
 * Holds the category list and the selected category, and setting either one requests a model
 * rebuild. buildModels then emits one chip per category, each with its list position as id, and
 * marks the chip equal to the selected one.
 */
package ixvelio.app.remove.screen.anime.effects

import android.view.View
import com.airbnb.epoxy.EpoxyController

/** The row of category chips above the effect pages; a tap hands its category to [onCategoryClick]. */
class CategoryEpoxyController(private val onCategoryClick: (EffectCategory) -> Unit) : EpoxyController() {

    var categories: List<EffectCategory> = emptyList()
        set(value) { field = value; requestModelBuild() }

    var selected: EffectCategory? = null
        set(value) { field = value; requestModelBuild() }

    override fun buildModels() {
        categories.forEachIndexed { index, category ->
            CategoryItemViewModel().apply {
                id(index.toLong())
                categoryName = category.categoryName.orEmpty()
                assignedFields.set(0)
                // Matched by equality, so when selected is null no chip is marked.
                itemSelected = category == selected
                itemEnabled = true
                clickListener = View.OnClickListener { onCategoryClick(category) }
            }.addTo(this)
        }
    }
}
