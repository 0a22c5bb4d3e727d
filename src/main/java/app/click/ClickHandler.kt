package app.click

import android.view.View
import app.premium.VelvaVelPremiumSheet
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import plan.PlanEntry

/**
 * A click listener of an R8 group; [kind] selects the body, [first] and [second] are its captured
 * values. Kind 4: the anime style picker's tutorial item (below). Kind 10: the super-erase
 * premium sheet's buy button, which starts the store's purchase of the promoted plan (first) from
 * the sheet (second).
 */
class ClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 4) {
            // The anime style picker's tutorial: its sample effect (second) tapped ends the
            // tutorial and picks that effect in the picker (first).
            val activity = first as EffectSelectionActivity
            activity.viewModel.dismissTutorial()
            activity.viewModel.selectEffect(second as Effect)
            return
        }
        val sheet = second as VelvaVelPremiumSheet
        sheet.viewModel.launchPurchase(sheet.requireActivity(), first as PlanEntry, true)
    }
}
