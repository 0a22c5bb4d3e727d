/*
 * Defers the repository's background-removal call for one image part into a suspend lambda.
 */
package app.norvitra

import okhttp3.MultipartBody

fun removeBackgroundStateCoroutine(
    owner: NorviTraEditorPreviewViewModel,
    imageBody: MultipartBody.Part
): suspend () -> Any? = {
    owner.repository.removeBackground(imageBody, null)
}
