package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view-model store owner of a fragment's view models: kind 5 (the template category
 * screen) is the fragment itself; other kinds are its activity.
 */
class GraphicFragmentSupplier(private val kind: Int, private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        if (kind == 5) fragment else fragment.requireActivity()
}
