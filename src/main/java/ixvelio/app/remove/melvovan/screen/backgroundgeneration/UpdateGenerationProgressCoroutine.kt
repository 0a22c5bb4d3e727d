/*
 * Shows generation progress from how many templates already have an image file and toggles the
 * "generate more" controls from how many entries are not yet cached. When some images are missing,
 * it nudges the bar forward one unit every 50 ms.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import androidx.core.view.isVisible
import files.isImageFile
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template
import kotlin.math.max

internal suspend fun BackgroundGenerationActivity.updateGenerationProgress(items: List<Template>) {
    val total = items.size
    val processed = items.map { it.background?.image?.path }.filter { it.isImageFile() }.size
    // Counts entries of resizeController's list that are not yet cached, i.e. those still
    // available to load.
    val remains = viewModel.resizeController.value.size - (viewModel.getCachedItems() ?: listOf()).size

    binding.progressBg.max = total * 100
    // Each template is worth 100 units; e.g. 1 of 4 done gives max 400 and progress 100, and with
    // none done the bar starts at 1 instead of 0.
    binding.progressBg.progress = max(1, processed * 100)
    binding.tvProgressLoading.text = "$processed/$total"
    binding.layoutProgress.isVisible = processed != total

    controller.setNumGenMore(remains)
    controller.setShowGenMore(processed == total && remains != 0)

    if (processed == total) {
        return
    }

    // At most 99 steps, so the bar stops just short of the next template's 100-unit mark, e.g. 100
    // rises to 199.
    repeat(99) {
        delay(50)
        binding.progressBg.progress+= 1
    }
}
