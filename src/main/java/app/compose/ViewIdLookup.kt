/*
 * Finds a view by id in an Epoxy holder's root view, as a function taking the holder and the
 * property being resolved. A missing id throws IllegalStateException naming both the id and the
 * property.
 */
package app.compose

import android.view.View
import kotlin.reflect.KProperty
import app.util.BaseEpoxyHolder as ViewHolder

class ViewIdLookup(
    private val id: Int
) : (
    ViewHolder,
    KProperty<*>
) -> View {
    /** BaseEpoxyHolder.lazyWithId passes the R8 group's kind (1) too; it is not kept. */
    constructor(id: Int, kind: Int) : this(id)

    override fun invoke(
        holder: ViewHolder,
        prop: KProperty<*>
    ): View {
        val rootView = holder.view

        val view = rootView.findViewById<View?>(
            id
        )
        checkNotNull(view) {
            "View ID $id for '${prop.name}' not found."
        }
        return view
    }
}
