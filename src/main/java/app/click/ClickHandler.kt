package app.click

import android.view.View
import app.premium.VelvaVelPremiumSheet
import plan.PlanEntry

/**
 * A click listener of an R8 group; [kind] selects the body, [first] and [second] are its captured
 * values. Kind 10 (the only kind this package's callers build): the super-erase premium sheet's
 * buy button, which starts the store's purchase of the promoted plan (first) from the sheet
 * (second).
 */
class ClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val sheet = second as VelvaVelPremiumSheet
        sheet.viewModel.launchPurchase(sheet.requireActivity(), first as PlanEntry, true)
    }
}
