package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView
import app.compose.util.FileUtils

class EditorMainBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : EpoxyRecyclerView(
    context, attrs, defStyle
) {
    var listener: ToolSelectionListener? = null

    private val menuEpoxyController by lazy { EditorNavigationEpoxyController() }

    var tool: EditorTool? = null
        set(value) {
            // Crop tools are never stored as the selection. The setter returns early, so the tool
            // highlighted before stays selected.
            if (value?.let { FileUtils.isCropTool(it) } == true) {
                return
            }

            field = value
            menuEpoxyController.selectedItem = value
        }

    init {
        setController(menuEpoxyController)
    }

    fun setTools(items: List<EditorTool>) {
        menuEpoxyController.items = items
    }
}
