package app.norvitra

import upload.FilePart

/**
 * Defers the upload so the safe-call wrapper decides when it runs and catches its failure.
 */
fun removeBackgroundStateCoroutine(
    owner: NorviTraEditorPreviewViewModel,
    imageBody: FilePart
): suspend () -> Any? = {
    owner.repository.removeBackground(imageBody, null)
}
