package ixvelio.app.remove.screen.photoeditor.navigation

/**
 * The photo editor's tools. STICKERS and TEXT are overlay tools and form one group: switching
 * between them keeps the tool state.
 */
enum class EditorTool {
    CROP,
    FILTER,
    ADJUST,
    STICKERS,
    TEXT;

    fun isCropTool(): Boolean = this == CROP

    fun isOverlayTool(): Boolean = this == STICKERS || this == TEXT

    fun isSameToolGroup(otherTool: EditorTool): Boolean =
        this == otherTool || (isOverlayTool() && otherTool.isOverlayTool())
}
