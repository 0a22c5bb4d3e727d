/*
 * Generates backgrounds one template at a time and writes each result back into the cached
 * categories as soon as it arrives. For each template with a replaceable concept image it passes
 * the background's style id, the aspect ratio, the concept image's path, width and height, and the
 * shared object mask to generateBackground. The result becomes the template's new background image
 * under a fresh id, replacing the old entry in the cache.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri
import com.android.billingclient.api.b_2
import ixvelio.app.remove.melvovan.data.template.Template

internal suspend fun BackgroundGenerationViewModel.generateMissingImages(items: List<Template>) {
    items.forEach {
        // Only the first concept for which b_2.e0 of isReplaceable is true is used; templates with
        // no such concept, or whose concept has no image, are skipped.
        val replaceTemplate = it.concepts.firstOrNull { b_2.e0(it.isReplaceable) }?.image

        if (replaceTemplate == null) {
            return@forEach
        }

        // A missing background or style id becomes an empty string.
        val generationStyleId = it.background?.generationStyleId.orEmpty()

        val aspectRatio = it.aspectRatio

        val replaceUri = if (replaceTemplate.path != null) {
            Uri.parse(replaceTemplate.path)
        } else {
            null
        }

        // Width and height are truncated to Int by toInt.
        val width = replaceTemplate.width.toInt()

        val height = replaceTemplate.height.toInt()

        val croppedAreaMaskImage = removeImageData.objectMaskUri

        // A failed generation stops the remaining templates as well
        val result = generateBackground(
            generationStyleId,
            aspectRatio,
            replaceUri,
            width,
            height,
            croppedAreaMaskImage
        ) ?: return

        val output = it.copy(
            id = it.id + System.currentTimeMillis(),
            background = it.background?.copy(
                image = result
            )
        )

        // Matching still uses the old id, which is what the cache holds; if the cache is null the
        // categories are replaced by an empty list.
        updateCategories(getCachedItems()?.map { template ->
            if (template.id == it.id) {
                output
            } else {
                template
            }
        } ?: listOf())
    }
}
