/*
 * A RecyclerView for the main menu that adds nothing beyond passing 0 as the default style
 * attribute.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class EditorMainMenuEpoxyRecyclerView(context: Context, set: AttributeSet?) : EpoxyRecyclerView(context, set, 0) {

}
