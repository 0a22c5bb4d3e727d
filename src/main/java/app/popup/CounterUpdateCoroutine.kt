/*
 * Resets one service's entry in the saved usage counter and persists the result, unless
 * IxveLioUtils.blockUntilDone() returns true.
 */
package app.popup

import app.util.IxveLioUtils
import app.util.persistSavingCounter
import ixvelio.app.remove.data.SaveCounter

class CounterUpdateCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val serviceName: String
) {
    suspend fun invokeSuspend() {
        // A true result leaves the stored counter untouched.
        if (IxveLioUtils.blockUntilDone()) return

        // When the view model holds no counter (null), nothing is persisted. Otherwise a changed
        // copy goes to persistSavingCounter, and the view model's own counter is not modified.
        viewModel.saveCounter?.let { current ->
            persistSavingCounter(current.updateFrom(serviceName))
        }
    }

    // Zeroes the count of the given service; every other count is kept.
    private fun SaveCounter.updateFrom(service: String): SaveCounter {
        // For example, "anime" yields a copy whose anime is 0. A name matched by no branch changes
        // none of the first nine fields.
        return this.copy(
            removeObject = if (service == "remove_object") 0 else removeObject,
            enhanceImage = if (service == "enhance_image") 0 else enhanceImage,
            restyle = if (service == "restyle") 0 else restyle,
            anime = if (service == "anime") 0 else anime,
            removeBackground = if (service == "remove_background") 0 else removeBackground,
            skyWizard = if (service == "sky_wizard") 0 else skyWizard,
            restoration = if (service == "restoration") 0 else restoration,
            norviTra = if (service == "passport_maker") 0 else norviTra,
            editor = if (service == "editor") 0 else editor,
            melvoVan = if (service == "snap_bg") 0 else editor
        )
    }
}
