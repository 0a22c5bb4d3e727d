/*
 * Turns the inherited list of templates into one grid cell model per template, using the white or
 * the plain model as the constructor flag says. Each model gets an id from the template's string
 * form, the template itself and a click listener. A click hands the template and its index back
 * through the inherited callback, if one is set.
 */
package ixvelio.app.remove.melvovan.screen.home.category

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import android.view.View
import app.template.list.TemplateListItemModel
import app.template.list.TemplateListWhiteItemModel

class TemplateCategoryItemController(

    private val isTemplateWhite: Boolean

) : BaseListEpoxyController<Template>() {


    override fun buildModels() {

        items.forEachIndexed { index, template ->

            if (isTemplateWhite) {

                // The models have no generated builder: the fields and their "set" bits are
                // filled in directly.
                TemplateListWhiteItemModel().apply {
                    id(template.toString())
                    item = template
                    setFlags.set(0)
                    clickListener = View.OnClickListener {
                        handleClickListener(
                            template = template,
                            position = index
                        )
                    }
                    // Every cell spans exactly one column, whatever the grid's span count or the
                    // cell's position.
                    spanSizeOverride { _, _, _ -> 1 }
                }.addTo(this)

            } else {

                TemplateListItemModel().apply {
                    id(template.toString())
                    item = template
                    assignedAttributes.set(0)
                    // Only the plain model gets an empty column value, and its second set bit is
                    // marked after the value is stored.
                    gridCol = ""
                    assignedAttributes.set(1)
                    clickListener = View.OnClickListener {
                        handleClickListener(
                            template = template,
                            position = index
                        )
                    }
                    spanSizeOverride { _, _, _ -> 1 }
                }.addTo(this)
            }
        }
    }

    private fun handleClickListener(template: Template, position: Int) {
        // With no callback set the click is ignored. The index is the template's position in items
        // when the models were built.
        callback?.invoke(template, position)
    }

}
