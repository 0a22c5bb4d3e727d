package dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Tells a user without premium that [feature] (a tool id, e.g. "passport_maker") is a premium
 * feature: "Continue" goes on with the free result (the action it was shown for), "Get premium"
 * opens the plans.
 */
class PremiumFeatureDialog : DialogFragment() {

    var onContinue: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with its screen, the dialog has lost the action: it closes, and Save or Share
        // shows it again.
        if (onContinue == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val feature = arguments?.getString("feature").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle("Premium feature")
            .setMessage("The full quality of $feature is a premium feature.")
            .setPositiveButton("Continue") { _, _ -> onContinue?.invoke() }
            .setNegativeButton("Get premium") { _, _ ->
                startActivity(Intent().setClassName(requireContext(), "ixvelio.app.remove.screen.premium.PremiumPlanActivity"))
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, feature: String, onContinue: () -> Unit) {
            val dialog = PremiumFeatureDialog()
            dialog.arguments = bundleOf("feature" to feature)
            dialog.onContinue = onContinue
            dialog.show(fragmentManager, "PremiumFeatureDialog")
        }
    }
}
