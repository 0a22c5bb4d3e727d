package app.lazy

// Kind 0 resolves the entry; any other kind returns the entry itself.
class LazyValueFunction(@JvmField val source: AdSessionEntry, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * Kind 0 calls resolve on every invoke, so nothing is cached here.
     */
    open override fun invoke(): Any? =
        when (kind) {
            0 -> source.resolve()
            else -> source
        }
}
