package lazyview

import app.lazyview.AutoAiTool

/**
 * Told by BottomToolsView which tool tab the user picked.
 */
fun interface ToolSelectionListener {
    fun onToolSelected(tool: AutoAiTool)
}
