/*
 * Base Epoxy controller whose items, callback and selectedItem each call requestModelBuild on
 * every assignment, even of an equal value, so buildModels reruns after any change.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

abstract class BaseListEpoxyController<T> : EpoxyController() {
    var items: List<T> by Delegates.observable<List<T>>(emptyList()) { _, _, _ -> requestModelBuild() }

    var callback: ((T, Int) -> Unit)? by Delegates.observable<((T, Int) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: T? by Delegates.observable<T?>(null) { _, _, _ -> requestModelBuild() }
}
