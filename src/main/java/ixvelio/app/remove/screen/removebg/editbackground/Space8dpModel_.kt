package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * An 8dp gap between the items of a horizontal list, under the name Epoxy's processor gives the
 * model (the build runs no annotation processing).
 */
class Space8dpModel_ : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = View(parent.context).apply {
        val size = (8 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
    }

    override fun id(key: CharSequence?): Space8dpModel_ = also { super.id(key) }
}
