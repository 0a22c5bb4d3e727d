package model

/** An item of an insert-menu list, grouped under the category whose id is [category]. */
interface BaseItem {
    val category: String?
}
