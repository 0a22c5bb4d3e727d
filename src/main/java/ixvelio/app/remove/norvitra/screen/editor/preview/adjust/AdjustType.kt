package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import ixvelio.app.remove.R

/** The passport preview's adjust tools, with the title and icon their menu cell shows. */
enum class AdjustType(val titleRes: Int, val iconRes: Int) {
    ROTATE(R.string.crop_rotate, R.drawable.ic_adjustment_none),
    FLIP_VERTICAL(R.string.crop_flip_vertical, R.drawable.ic_adjustment_none),
    FLIP_HORIZONTAL(R.string.crop_flip_horizontal, R.drawable.ic_adjustment_none),
    AUTO_LIGHT(R.string.editor_tool_adjustment_brightness, R.drawable.ic_adjustment_brightness_32),
}
