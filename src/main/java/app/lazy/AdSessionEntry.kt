package app.lazy

/** An entry that LazyValueFunction resolves on demand (kind 0) or hands over as it is. */
interface AdSessionEntry {
    fun resolve(): Any?
}
