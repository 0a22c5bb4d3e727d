package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import kotlin.properties.Delegates

/**
 * The tab strip of the insert-layer sheet: one [TabItemModel] per tab, the selected one marked;
 * a tap selects the tab and reports it and its position to the callback. Every change rebuilds
 * the models.
 */
class TabEpoxyController : EpoxyController() {

    private var callback: ((InsertLayerTab, Int) -> Any?)? = null

    private var tabs: List<InsertLayerTab> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    private var selectedTab: InsertLayerTab? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    fun setItems(items: List<InsertLayerTab>) {
        this.tabs = items
    }

    fun setSelectedItem(item: InsertLayerTab?) {
        selectedTab = item
    }

    fun setCallback(callback: (InsertLayerTab, Int) -> Any?) {
        this.callback = callback
    }

    override fun buildModels() {
        tabs.forEachIndexed { position, tab ->
            TabItemModel().also { model ->
                model.id(tab.name)
                model.setFields.set(0)
                model.item = tab
                model.itemSelected = tab == selectedTab
                model.clickListener = WrappedEpoxyModelClickListener(
                    OnModelClickListener<TabItemModel, Any> { _, _, _, _ ->
                        selectedTab = tab
                        callback?.invoke(tab, position)
                    }
                )
            }.addTo(this)
        }
    }
}
