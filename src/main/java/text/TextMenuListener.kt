package text

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** Told when a text style is picked in the photo editor's text menu. */
interface TextMenuListener {
    fun onTextStyleSelected(style: TextStyleBuilder) {}
}
