package app.lambdas

import cache.CacheEntry

// Per-class cache: kind 0 maps a Throwable class to its constructor function,
// any other kind creates a fresh, empty entry for the class.
class ClassLocalCache(@JvmField val kind: Int) : ClassValue<Any>() {
    @Suppress("UNCHECKED_CAST")
    public override fun computeValue(type: Class<*>): Any {
        return when (kind) {
            // The unchecked cast holds only when a kind 0 cache is queried with Throwable
            // subclasses.
            0 -> ThrowableConstructors.forClass(type as Class<out Throwable>)
            else -> CacheEntry()
        }
    }
}
