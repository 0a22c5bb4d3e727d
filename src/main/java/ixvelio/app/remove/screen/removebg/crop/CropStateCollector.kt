/*
 * Collects cropResult with collectLatest, so each new value cancels SetImageUriCoroutine's
 * unfinished work on the previous one.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CropStateCollector(fragment: CropImageFragment) =
    fragment.viewModel.cropResult.collectLatest(SetImageUriCoroutine(fragment, null) as suspend (Any?) -> Unit)
