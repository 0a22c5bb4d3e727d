package app.lazyview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * The object remover's two tools; BottomToolsView makes one tab per value, in this order. isMenu
 * marks the tool whose tab opens a menu of its own (the manual brushes).
 */
enum class AutoAiTool(@StringRes val title: Int, @DrawableRes val drawable: Int, val isMenu: Boolean) {
    AUTO(R.string.remove_object_tool_auto_ai, R.drawable.ic_ai, false),
    MANUAL(R.string.remove_object_tool_manual, R.drawable.ic_eraser, true),
}
