/*
 * Builds the home screen as a vertical list in which each template category gives a title row
 * followed by a horizontal carousel of its templates. Assigning any public list or callback
 * property requests a rebuild. Outside the template_basic section, a carousel is cut to a remotely
 * configured preview count and gets a see-all cell appended. Each template cell takes the white
 * model when j_2.R returns true for its category. Otherwise its model is chosen by the template's
 * aspect ratio. Clicks go back out through the callbacks.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.facebook.appevents.j_2
import app.billing.RemoteConfigManager
import ratio.TemplateRatio
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import kotlin.properties.Delegates

open class BaseHomeEpoxyController : EpoxyController() {

    /**
     * Only assigning a new list goes through the observable delegate and schedules a rebuild.
     * Changing elements inside the current list does not.
     */
    var items: List<MelvoVanHomeTemplateCategory> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var callback: ((template: Template) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    var seeAllCallback: ((category: MelvoVanHomeTemplateCategory) -> Unit)? by Delegates.observable(
        null
    ) { _, _, _ ->
        requestModelBuild()
    }

    var moreCallback: ((category: MelvoVanHomeTemplateCategory) -> Unit)? by Delegates.observable(
        null
    ) { _, _, _ ->
        requestModelBuild()
    }

    var loadMoreCallback: (() -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {

        // Only the last category's title receives loadMoreCallback. With three categories, index 2
        // gets it and indices 0 and 1 get null.
        items.forEachIndexed { index, category ->

            homeCategoryTitle(
                category,
                loadMore = if (index == items.size - 1) {
                    loadMoreCallback
                } else {
                    null
                }
            )
            homeItemView(category)
        }
    }

    private fun homeCategoryTitle(
        item: MelvoVanHomeTemplateCategory,
        loadMore: (() -> Unit)?
    ) {
        // hasMore is false only for the template_basic section. The count shows the full number of
        // templates, not the trimmed preview count.
        HomeTemplateTitleItemModel_()
            .id(item.toString())
            .title(item.titleName)
            .count((item.items ?: emptyList()).size.toString())
            .hasMore(item.section != "template_basic")
            .badge(item.badge)
            .clickListener { _ ->

                moreCallback?.invoke(getItem(item.id))
            }
            .loadMore(loadMore)
            .addTo(this)
    }

    /**
     * Looks the category up again by id in the current items, so a click after a rebuild reports
     * the current object. first throws NoSuchElementException if no category with that id remains.
     */
    private fun getItem(itemId: String): MelvoVanHomeTemplateCategory {
        return items.first { it.id == itemId }
    }

    private fun homeItemView(item: MelvoVanHomeTemplateCategory) {
        // This local list shadows the items property, and only the local copy is trimmed and
        // extended below.
        var items = item.items ?: emptyList()
        if (item.section != "template_basic") {
            // With a preview count of 6 and 10 templates, the first 6 are kept and the more item
            // is appended, giving 7 cells. With 4 templates, all 4 are kept plus the more item,
            // giving 5.
            if (items.size
                > RemoteConfigManager.getMelvoVanHomeConfig().homeCategoryTemplatePreviewNum
            ) {
                items = items.subList(
                    0,
                    RemoteConfigManager.getMelvoVanHomeConfig().homeCategoryTemplatePreviewNum
                )
                    .toMutableList().apply {
                        add(HomeTemplateHelper.moreItemTemplate)
                    }
            } else {
                items = items.toMutableList().apply {
                    add(HomeTemplateHelper.moreItemTemplate)
                }
            }
        }

        HomeCarouselViewModel_()
            .id("home_service_carousel_${item.toString()}")
            .padding(Carousel.Padding(0, 0))
            .models(items.map { templateItem ->
                if (templateItem.id == HomeTemplateHelper.moreItemTemplate.id) {
                    seeAllTemplate(item)
                } else {
                    // Both paths default the column value to 3.5. The white path keeps a blank
                    // value as it is, while the other path also replaces a blank value with 3.5.
                    if (j_2.R(item)) {
                        whiteTemplate(
                            templateItem,
                            maxDimension = item.maxDimension,
                            gridCol = item.gridCol ?: "3.5"
                        )

                    } else {
                        buildTemplate(
                            templateItem,
                            gridCol = item.gridCol.takeUnless { it.isNullOrBlank() } ?: "3.5"
                        )
                    }
                }
            })
            .addTo(this)
    }

    private fun whiteTemplate(
        templateItem: Template,
        maxDimension: String?,
        gridCol: String
    ): HomeTemplateWhiteItem_ {
        return HomeTemplateWhiteItem_()
            .id(templateItem.toString())
            .template(templateItem)
            .maxDimension(maxDimension)
            .gridCol(gridCol)
            .clickListener { _ ->
                onTemplateSelected(templateItem)
            }
    }

    /**
     * The model is picked by exact float equality. A ratio of exactly 0.75 takes the 3:4 model,
     * while 0.7501 falls through to the generic one. The home carousel never passes loadMore, so
     * there it stays null.
     */
    fun buildTemplate(
        template: Template,
        gridCol: String,
        loadMore: (() -> Unit)? = null
    ): EpoxyModel<*> {
        val ratio = TemplateRatio.aspectRatio(template)
        return if (ratio == 1f) {
            normalTemplate1_1(gridCol, template, loadMore)
        } else if (ratio == 552f / 686f) {
            normalTemplate552_686(gridCol, template, loadMore)
        } else if (ratio == 3f / 4f) {
            normalTemplate1080_1440(gridCol, template, loadMore)
        } else if (ratio == 9f / 16f) {
            normalTemplate1080_1920(gridCol, template, loadMore)
        } else {
            normalTemplate(gridCol, template, loadMore)
        }
    }

    private fun normalTemplate1_1(
        gridCol: String,
        templateItem: Template,
        loadMore: (() -> Unit)?
    ): Ratio1_1Model_ {
        return Ratio1_1Model_()
            .id(templateItem.toString())
            .item(templateItem)
            .loadMore(loadMore)
            .gridCol(gridCol)
            .clickListener { _ ->
                onTemplateSelected(templateItem)
            }
    }

    private fun normalTemplate552_686(
        gridCol: String,
        templateItem: Template,
        loadMore: (() -> Unit)?
    ): TemplateItemViewModel_ {
        return TemplateItemViewModel_()
            .id(templateItem.toString())
            .template(templateItem)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ ->
                onTemplateSelected(templateItem)
            }
    }

    private fun normalTemplate1080_1440(
        gridCol: String,
        templateItem: Template,
        loadMore: (() -> Unit)?
    ): Ratio1080x1440Model_ {
        return Ratio1080x1440Model_()
            .id(templateItem.toString())
            .item(templateItem)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ ->
                onTemplateSelected(templateItem)
            }
    }

    private fun normalTemplate(
        gridCol: String,
        templateItem: Template,
        loadMore: (() -> Unit)?
    ): HomeTemplateItemViewModel_ {
        return HomeTemplateItemViewModel_()
            .id(templateItem.toString())
            .item(templateItem)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ ->
                onTemplateSelected(templateItem)
            }
    }

    private fun normalTemplate1080_1920(
        gridCol: String,
        templateItem: Template,
        loadMore: (() -> Unit)?
    ): Ratio1080x1920Model_ {
        return Ratio1080x1920Model_()
            .id(templateItem.toString())
            .item(templateItem)
            .gridCol(gridCol)
            .loadMore(loadMore)
            .clickListener { _ ->
                onTemplateSelected(templateItem)
            }
    }

    /**
     * Shared by every template cell. A null callback makes the tap do nothing.
     */
    private fun onTemplateSelected(templateItem: Template) {
        callback?.invoke(templateItem)
    }

    /**
     * The id joins a fixed prefix with the category id, so each carousel's see-all cell keeps a
     * distinct and stable id.
     */
    private fun seeAllTemplate(item: MelvoVanHomeTemplateCategory): SeeAllItemViewModel_ {
        return SeeAllItemViewModel_()
            .id("See all ${item.id}")
            .clickListener { _ ->
                seeAllCallback?.invoke(getItem(item.id))
            }
    }
}
