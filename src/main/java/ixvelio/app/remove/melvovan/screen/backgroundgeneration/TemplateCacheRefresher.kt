package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import ej.toFile
import timber.log.Timber
import kotlinx.coroutines.delay

/**
 * Deletes the cached thumbnails of the current templates, rebuilds the templates from the
 * first four styles and starts a new generation round.
 */
internal suspend fun BackgroundGenerationViewModel.refreshTemplateCache() {
    setLoading(false)

    // Delete old generated images
    getCachedItems()?.let { cachedItems ->
        cachedItems.forEach { template ->
            try { template.cacheThumbnailName.toFile().delete() } catch (e: Exception) { Timber.e(e) }
        }

        // Runs only when a category exists, so a first refresh skips the wait as well as the
        // deletes.
        delay(500)
    }

    // Start fresh generation round
    val styles = styles.take(4)
    // Thumbnails are deleted before templates are rebuilt, so startGeneration finds no cached file
    // and regenerates every template.
    val templates = buildTemplates(styles)
    updateCategories(templates)
    resetState()
    startGeneration(templates)
}
