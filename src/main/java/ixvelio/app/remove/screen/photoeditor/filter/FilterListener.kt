package ixvelio.app.remove.screen.photoeditor.filter

/** Told when the filter menu's selection changes or the selected filter is tapped again. */
interface FilterListener {
    fun onFilterSelect(item: FilterItem) {}

    fun onFilterChangeValue(item: FilterItem) {}
}

/** The filter menu's content: its tabs, in order. */
data class FilterMenu(val tabs: List<FilterTab>)

/** A tab of filters built from its title, items and key. */
fun FilterTab(titleRes: Int, items: Iterable<FilterItem>, key: String): FilterTab = FilterTabOf(titleRes, items.toList(), key)

private typealias FilterTabOf = FilterTab
