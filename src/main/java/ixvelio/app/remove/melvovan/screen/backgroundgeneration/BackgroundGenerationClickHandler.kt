/*
 * Routes screen callbacks by the integer kind fixed at construction: 0 handles a tapped template,
 * 1 receives the category list, 2 passes a pro flag to the controller, 3 goes back, and any other
 * kind opens the resize sheet. Each branch casts the untyped argument to the type it expects, so
 * passing the wrong type throws ClassCastException. Every path returns Unit.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.IxveLioUtils.blockUntilDone
import com.android.billingclient.api.b_2
import app.dialogs.BackgroundConfirmDialogFragment
import files.isImageFile
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

class BackgroundGenerationClickHandler(
    private val activity: BackgroundGenerationActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when(kind) {
            0 -> {
                val template = p1 as Template

                // When b_2.e0 is true for requiredPro and blockUntilDone returns false, the
                // paywall is shown and the template is not applied.
                if (b_2.e0(template.requiredPro) && !blockUntilDone()) {
                    activity.showPaywall()
                    return Unit
                }

                // A template whose background image path is null or not an image file is ignored
                // without feedback.
                if (template.background?.image?.path?.isImageFile() != true) {
                    return Unit
                }

                BackgroundConfirmDialogFragment.show(
                    activity.supportFragmentManager,
                    activity,
                    template
                ) { _, _ ->
                    activity.lifecycleScope.launch {
                        // applyGeneratedImage suspends, so it runs in a coroutine of the
                        // activity's lifecycleScope and is cancelled if the activity is destroyed.
                        activity.applyGeneratedImage(template)
                    }
                }
            }
            1 -> {
                activity.controller.setItems(p1 as List<MelvoVanHomeTemplateCategory>)

                // The controller has already received the list; an empty list or a first category
                // with null items stops here without touching the progress job.
                val items = (p1 as List<MelvoVanHomeTemplateCategory>).firstOrNull()?.items ?: return Unit

                // Cancelling the previous job keeps a single progress coroutine, so two lists in a
                // row never make two loops step the same bar.
                activity.progressJob?.cancel()

                activity.progressJob = activity.lifecycleScope.launch {
                    activity.updateGenerationProgress(items)
                }
            }
            2 -> {
                activity.controller.setPro(p1 as Boolean)
            }
            3 -> {
                activity.onBackPressed()
            }
            else -> {
                val view = p1 as View

                Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_RESIZE", Bundle())

                val aspectRatio = activity.viewModel.aspectRatio

                // The current aspect ratio lets the sheet preselect its matching option; the
                // chosen ratio comes back to BackgroundGenerationResultHandler as a fragment
                // result.
                ResizeBottomSheetFragment.show(
                    activity.supportFragmentManager,
                    activity,
                    aspectRatio,
                    BackgroundGenerationResultHandler(activity)
                )
            }
        }

        return Unit
    }
}
