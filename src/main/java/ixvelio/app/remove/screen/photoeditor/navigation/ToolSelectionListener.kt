package ixvelio.app.remove.screen.photoeditor.navigation

/** Told which tool the user picked in the editor's bottom navigation. */
interface ToolSelectionListener {
    fun onToolSelected(tool: EditorTool) {}
}

fun EditorTool.isCropTool(): Boolean = this == EditorTool.CROP

/** Stickers and text: the tools that place graphics over the image. */
fun EditorTool.isGraphicTool(): Boolean = isOverlayTool()

val EditorTool.isCrop: Boolean
    get() = isCropTool()

val EditorTool.isGraphic: Boolean
    get() = isGraphicTool()
