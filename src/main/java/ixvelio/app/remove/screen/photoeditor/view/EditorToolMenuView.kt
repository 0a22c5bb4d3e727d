/*
 * Inflates the editor's tool menu layout and exposes its five tool menus. setTool records the
 * chosen tool and shows only that tool's menu.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.ViewEditorToolMenuBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView

class EditorToolMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    val binding: ViewEditorToolMenuBinding

    init {
        // Inflates with this view as the parent and attaches the result, which must happen before
        // binding to this view can find the menu children.
        LayoutInflater.from(context).inflate(R.layout.view_editor_tool_menu, this)
        binding = findComponents()
    }

    private fun findComponents() = ViewEditorToolMenuBinding.bind(this)

    val menuAdjust: AdjustMenuView get() = binding.menuAdjust
    val menuCrop: CropMenuView get() = binding.menuCrop
    val menuFilter: FilterMenuView get() = binding.menuFilter
    val menuSticker: StickerMenuView get() = binding.menuSticker
    val menuText: TextMenuView get() = binding.menuText

    /**
     * Null until setTool is first called; only this class can change it.
     */
    var currentTool: EditorTool? = null
        private set

    /**
     * Each menu's visibility comes from a comparison, so a tool matching none of the five hides
     * all of them while currentTool still records it.
     */
    fun setTool(menu: EditorTool) {
        currentTool = menu
        binding.menuCrop.isVisible = menu == EditorTool.CROP
        binding.menuFilter.isVisible = menu == EditorTool.FILTER
        binding.menuAdjust.isVisible = menu == EditorTool.ADJUST
        binding.menuSticker.isVisible = menu == EditorTool.STICKERS
        binding.menuText.isVisible = menu == EditorTool.TEXT
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
