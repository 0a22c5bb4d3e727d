/*
 * Hosts a tab row and a filter list. setFilterMenu builds one tab per FilterTab, and selecting a
 * tab pushes that tab's filters and their thumbnail uris into the Epoxy controller. The
 * controller's callback requests a rebuild and passes taps to FilterListener as either a new
 * selection or a value change. The current choice can be read as FilterState and restored later,
 * but only after setFilterMenu, since tabs is empty until a menu is set.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.facebook.appevents.h_2
import kotlin.math.min
import ixvelio.app.remove.databinding.ViewEditorFilterMenuBinding

class FilterMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: ViewEditorFilterMenuBinding

    private val epoxyController by lazy { createController() }

    private val tabs: List<FilterTab>
        get() = menu?.tabs.orEmpty()

    /**
     * Valid only after a tab has been selected; before that currentTabIndex is -1.
     */
    private val currentTab: FilterTab
        get() = tabs[currentTabIndex]

    private var menu: FilterMenu? = null

    /**
     * Stays -1 until the tab listener first fires; setFilterMenu uses it to reselect the same tab
     * when the menu is replaced.
     */
    private var currentTabIndex = -1
    var defaultTabIndex: Int = 1
    private var uris = mapOf<String, Uri>()

    private val recentFilters = arrayListOf<FilterItem>()

    // Constants
    private val maxRecentFilters = 20

    // Listeners
    private var filterListener: FilterListener? = null
    private val tabSelectedListener = createTabSelectedListener()

    val filter: FilterItem?
        get() = epoxyController.selectedItem

    /**
     * Null when no filter is selected; reads currentTab, so a tab must already have been selected.
     */
    val filterState: FilterState?
        get() = epoxyController.selectedItem?.run {
            FilterState(currentTab.id, this.id, this.value)
        }

    init {
        orientation = VERTICAL
        binding = ViewEditorFilterMenuBinding.inflate(LayoutInflater.from(context), this)
        binding.rvFilter.setController(epoxyController)
    }

    fun restoreFilterState(state: FilterState?) {
        if (state == null) {
            // Without a saved state, the default tab and its "none" filter are selected
            binding.rvTab.getTabAt(defaultTabIndex)?.select()
            epoxyController.selectedItem =
                tabs.get(defaultTabIndex).filters.firstOrNull { it.isEmpty }
            return
        }
        setFilterState(state)
    }

    private fun setFilterState(state: FilterState) {
        // Selecting the tab fires the tab listener, which loads that tab's filters into the
        // controller before the filter is chosen.
        val currentTabIndex = tabs.indexOfFirst { it.id == state.filterTabId }
        binding.rvTab.getTabAt(currentTabIndex)?.select()
        val filter = tabs.get(currentTabIndex).filters.firstOrNull { it.id == state.filterId }
        // The saved value is written back onto the matching item; if no item has the saved id, the
        // selection becomes null.
        filter?.value = state.filterValue
        epoxyController.selectedItem = filter
    }

    fun setFilterListener(listener: FilterListener) {
        filterListener = listener
    }

    fun setFilterMenu(menu: FilterMenu) {
        this.menu = menu
        // Clamps to the last tab index, so with 3 tabs a default of 5 becomes 2.
        defaultTabIndex = min(defaultTabIndex, tabs.size - 1)
        binding.rvTab.removeAllTabs()
        tabs.forEach { tab ->
            val newTab = binding.rvTab.newTab().setText(tab.titleRes)
            h_2.W(newTab, 0)
            binding.rvTab.addTab(newTab)
        }
        // Removing first keeps the listener registered only once when setFilterMenu runs again.
        binding.rvTab.removeOnTabSelectedListener(tabSelectedListener)
        binding.rvTab.addOnTabSelectedListener(tabSelectedListener)
        // Reselects the tab shown before if there was one, else the default, which loads its
        // filters.
        binding.rvTab.getTabAt(currentTabIndex.takeIf { it >= 0 } ?: defaultTabIndex)?.select()
        // Clear recent filters
        recentFilters.clear()
        // Load recent filters
        val tab = tabs.find { h_2.D(it) }
        // The matching tab's filters are copied in, so later changes to recentFilters leave the
        // tab untouched.
        tab?.filters?.let { recentFilters.addAll(it) }
    }

    fun setFilterUris(uris: Map<String, Uri>) {
        this.uris = uris
        updateFilterItems(epoxyController.items)
    }

    /**
     * Filters of every tab for which h_2.D is false, each listed once even when several tabs share
     * it.
     */
    val allFilters: List<FilterItem>
        get() = tabs
            .asSequence()
            .filter { !h_2.D(it) }
            .flatMap { it.filters }
            .distinct().toList()

    fun addRecentFilter(item: FilterItem) {
        if (h_2.D(currentTab) || item.isEmpty) {
            return
        }
        recentFilters.remove(item)
        // Removes the last entry only while the list holds more than maxRecentFilters.
        if (recentFilters.size > maxRecentFilters) {
            recentFilters.removeAt(recentFilters.size - 1)
        }
        // Inserted at position 1, so the first entry stays in place.
        recentFilters.add(1, item)
    }

    private fun createController(): FilterMenuEpoxyController {
        return FilterMenuEpoxyController().apply {
            // The flag is true for a new selection and false for a repeat tap on the selected
            // item.
            callbacks = { selectedItem, isItemChangeFromLastFilter ->
                binding.rvFilter.requestModelBuild()
                if (isItemChangeFromLastFilter) {
                    filterListener?.onFilterSelect(selectedItem)
                } else {
                    filterListener?.onFilterChangeValue(selectedItem)
                }
            }
        }
    }

    fun updateFilterItems(items: List<FilterItem>) {
        epoxyController.items = items
        // Items without a thumbnail get null, so every uri stays at its item's position in the
        // controller.
        val uris = items
            .map { it.id }
            .map { id -> this.uris.get(id) }
        epoxyController.uris = uris
    }

    private fun createTabSelectedListener(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                updateFilterItems(tabs.get(index).filters)
                // Stored so that currentTab and a later setFilterMenu refer to the tab now shown.
                currentTabIndex = index
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
    }

    /** Shows [state]'s tab, filter and value; null selects the default tab's "None". */
    fun applyFilterState(state: FilterState?) {
        restoreFilterState(state)
    }
}
