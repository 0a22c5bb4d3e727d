package ixvelio.app.remove.screen.photoeditor.navigation

import ixvelio.app.remove.R

/**
 * The photo editor's tools. STICKERS and TEXT are overlay tools and form one group: switching
 * between them keeps the tool state.
 */
enum class EditorTool(
    /** Key of the tool's item in the bottom navigation. */
    val id: String,
    @JvmField val title: Int,
    @JvmField val iconRes: Int,
) {
    CROP("crop", R.string.editor_tool_crop, R.drawable.ic_ratio_free_normal),
    FILTER("filter", R.string.editor_tool_filter, R.drawable.ic_effect_tool),
    ADJUST("adjust", R.string.editor_tool_adjust, R.drawable.ic_adjustment_brightness_32),
    STICKERS("stickers", R.string.editor_tool_sticker, R.drawable.ic_ai_art),
    TEXT("text", R.string.editor_tool_text, R.drawable.ic_editor_32);

    fun isCropTool(): Boolean = this == CROP

    fun isOverlayTool(): Boolean = this == STICKERS || this == TEXT

    fun isSameToolGroup(otherTool: EditorTool): Boolean =
        this == otherTool || (isOverlayTool() && otherTool.isOverlayTool())
}
