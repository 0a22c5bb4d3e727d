package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.view.View
import com.airbnb.epoxy.ModelCollector

/*
 * The builder calls of the adjust menu's model, as Epoxy's processor generates them (the app's
 * build runs no annotation processing).
 */

inline fun ModelCollector.adjustItemView(modelInitializer: AdjustItemViewModel.() -> Unit) {
    add(AdjustItemViewModel().apply(modelInitializer))
}

fun AdjustItemViewModel.title(title: String) {
    requiredFlags.set(0)
    this.title = title
}

fun AdjustItemViewModel.icon(icon: Int) {
    this.icon = icon
}

fun AdjustItemViewModel.itemSelected(itemSelected: Boolean) {
    this.itemSelected = itemSelected
}

fun AdjustItemViewModel.clickListener(clickListener: (View) -> Unit) {
    this.clickListener = View.OnClickListener(clickListener)
}
