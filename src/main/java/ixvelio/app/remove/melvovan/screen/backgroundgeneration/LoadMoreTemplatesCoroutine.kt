/*
 * Takes the next batch of at most four entries of resizeController's list after those already
 * cached, builds templates from them, appends them to the categories and starts generation for
 * that batch only.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

internal suspend fun BackgroundGenerationViewModel.loadMoreTemplates() {
    val total = resizeController.value.size
    val done = getCachedItems() ?: listOf()

    // E.g. 10 entries with 8 cached gives a limit of 2; with all cached the limit is 0 and the
    // call returns.
    val limit = 4.coerceAtMost(total - done.size)

    if (limit <= 0) {
        return
    }

    val toLoad = resizeController.value.subList(done.size, done.size + limit)

    setLoading(false)
    val processed = buildTemplates(toLoad)
    updateCategories((done.toMutableList() + processed))
    finishLoading()

    startGeneration(processed)
}
