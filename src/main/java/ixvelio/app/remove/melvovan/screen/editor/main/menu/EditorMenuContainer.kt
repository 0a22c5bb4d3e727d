package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import ixvelio.app.remove.R

/**
 * The layer editor's bottom menus, one shown at a time (LayerEditorTask's editorMenu): the main
 * menu ([rootMenu]), a layer's menu, a submenu, the layer list.
 */
class EditorMenuContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val rootMenu: View get() = findViewById<View>(R.id.menu_main)!!

    /** Shows [menu] and hides the other menus. */
    fun showMenu(menu: View) {
        for (child in children) child.visibility = if (child === menu) View.VISIBLE else View.GONE
    }
}
