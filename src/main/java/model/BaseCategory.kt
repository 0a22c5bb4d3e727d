package model

/** A category of an insert-menu list: the items whose [BaseItem.category] equals [id] belong to it. */
interface BaseCategory {
    val id: String
}
