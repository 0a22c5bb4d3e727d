/*
 * Hands a value derived from the settings store, plus a PlanType wrapping the view model, to
 * f_2.e.
 */
package app.home.popup

import nk.f_2

class CollectPopupJob(
    private val viewModel: PopupViewModel,
) {
    suspend operator fun invoke() {
        val settingsFlow = f_2.j(IxveLioUtils.getSettingsStore())
        f_2.e(settingsFlow, PlanType(viewModel))
    }
}
