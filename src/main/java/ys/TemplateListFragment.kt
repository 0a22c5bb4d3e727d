package ys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.lanrevan.PremiumViewModel
import app.util.IxveLioUtils
import paywall.PaywallIntents
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Base of the template list screens (a template category): the premium paywall launcher with the
 * action to run after a purchase, and the setup order of a list screen (callbacks, then the UI
 * state observers, once the view exists).
 */
abstract class TemplateListFragment : Fragment() {

    /** Action waiting for the premium check (MenuActionLambda kind 5 runs or clears it). */
    var start: (() -> Unit)? = null

    /** Action run once when the paywall returns RESULT_OK. */
    @JvmField
    var premiumCallback: (() -> Unit)? = null

    val premiumPlanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                premiumCallback?.invoke()
                premiumCallback = null
            }
        }

    abstract fun getViewModel(): PremiumViewModel

    abstract fun getViewModel2(): BaseScreenController

    /** Shows the categories the view model emits. */
    abstract fun submitCategories(categories: List<MelvoVanHomeTemplateCategory>)

    open fun setupCallbacks() {}

    open fun observeUiState() {}

    /** Leaving the screen (the back button). */
    open fun onPostInit() {}

    /** Opens the layer editor with a clicked template. */
    open fun openTemplate(template: Template) {
        startActivity(app.intents.PaywallIntents.createIntent(requireContext(), template, false, false))
    }

    /**
     * A clicked template: a premium template needs the premium status (else the paywall opens and
     * the editor follows a purchase); any other opens at once.
     */
    fun selectTemplate(template: Template) {
        if (template.requiredPro == true && !IxveLioUtils.blockUntilDone()) {
            premiumCallback = { openEditor(this, template) }
            premiumPlanLauncher.launch(PaywallIntents.createIntent(requireContext(), "template_list"))
        } else {
            openEditor(this, template)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCallbacks()
        observeUiState()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openEditor(fragment: TemplateListFragment, template: Template) {
            fragment.openTemplate(template)
        }
    }
}
