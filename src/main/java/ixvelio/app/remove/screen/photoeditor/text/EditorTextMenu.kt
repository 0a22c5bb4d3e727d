/*
 * Builds the text tool's menu as one fixed TextMenu: a recent-used tab first, then a colour tab
 * and a size tab. Each entry is a TextStyleBuilder keyed by a string, and each of the two built
 * tabs carries a title resource and a plain name ("Colorful", "Size").
 */
package ixvelio.app.remove.screen.photoeditor.text

import editor.tabs.TextMenu
import editor.tabs.TextMenuTab
import editor.tabs.TextMenuTabType
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/**
 * The text tool's menu as the editor's tool change sets it up (DispatchLambda kind 28): recent,
 * colourful (eleven colours) and size (16 to 36 in steps of 2).
 */
object EditorTextMenu {

    /**
     * Returns a new menu on each call, with the tabs in the listed order. The size range 16..36
     * step 2 yields 16, 18, …, 36, eleven entries keyed text_size_16 to text_size_36, each passing
     * its size as a Float.
     */
    fun menu(): TextMenu = TextMenu(
        listOf(
            TextMenuTabType.recentUsedTab,
            TextMenuTab(
                R.string.editor_tool_text_tab_title_colorful,
                listOf(
                    TextStyleBuilder("text_color_white", 0.0f, -1),
                    TextStyleBuilder("text_color_black", 0.0f, -16777216),
                    TextStyleBuilder("text_color_cyan", 0.0f, -16711681),
                    TextStyleBuilder("text_color_blue", 0.0f, -16776961),
                    TextStyleBuilder("text_color_ltgray", 0.0f, -3355444),
                    TextStyleBuilder("text_color_gray", 0.0f, -7829368),
                    TextStyleBuilder("text_color_dkgray", 0.0f, -12303292),
                    TextStyleBuilder("text_color_green", 0.0f, -16711936),
                    TextStyleBuilder("text_color_magenta", 0.0f, -65281),
                    TextStyleBuilder("text_color_red", 0.0f, -65536),
                    TextStyleBuilder("text_color_yello", 0.0f, -256)
                ),
                "Colorful"
            ),
            TextMenuTab(
                R.string.editor_tool_text_tab_title_size,
                (16..36 step 2).map { TextStyleBuilder("text_size_$it", it.toFloat(), 0) },
                "Size"
            )
        )
    )
}
