package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

/** Told the selected adjust item's slider position as a percentage (0..100) of its range. */
fun interface AdjustCallback {
    fun onProgressChanged(progress: Int)
}
