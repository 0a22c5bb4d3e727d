/*
 * Maps a ServiceItem to its value (selector 0) or its label (any other selector), through two
 * shared instances.
 */
package app.popup

class FieldSelectorFunction(private val selector: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val FIRST_SELECTOR = FieldSelectorFunction(0)
        @JvmField
        val SECOND_SELECTOR = FieldSelectorFunction(1)
    }

    override fun invoke(p1: Any?): Any? = if (selector == 0) (p1 as ServiceItem).value else (p1 as ServiceItem).label
}
