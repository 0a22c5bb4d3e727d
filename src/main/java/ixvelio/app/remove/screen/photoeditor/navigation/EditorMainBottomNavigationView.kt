/*
 * Shows the editor's tools as an Epoxy list and keeps one selected tool. A tap reported by the
 * controller updates that selection and is forwarded to the ToolSelectionListener.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class EditorMainBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : EpoxyRecyclerView(
    context, attrs, defStyle
) {
    private var listener: ToolSelectionListener? = null

    private val menuEpoxyController by lazy { EditorNavigationEpoxyController() }

    var tool: EditorTool? = null
        set(value) {
            // A crop tool is never stored as the selection, so the previous tool stays
            // highlighted. The tap callback still reports the crop tool to the listener.
            if (value?.isCropTool() == true) {
                return
            }

            field = value
            menuEpoxyController.selectedItem = value
        }

    init {
        setController(menuEpoxyController)
        // A tapped tool becomes the selection and is reported to the listener.
        menuEpoxyController.callbacks = {
            tool = it
            listener?.onToolSelected(it)
        }
    }

    fun setListener(listener: ToolSelectionListener?) {
        this.listener = listener
    }

    fun setTools(items: List<EditorTool>) {
        menuEpoxyController.items = items
    }
}
