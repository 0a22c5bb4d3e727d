/*
 * Single function object that dispatches on an action code fixed at construction. It logs an
 * analytics event and calls into ResizeActivity. Action 0 expects a Template and applies its
 * aspect ratio. Every other code expects a View: 1 goes back, 2 applies the new size, 3 fills, 4
 * fits, and any other code opens the custom size dialog. Applying the size sets the activity
 * result, shows a success message and finishes two seconds later.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import analytics.AnalyticsHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialogs.CustomSizeDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.skywizard.SkyWizardCallback
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Callbacks of [ResizeActivity]. [action] 0 handles a picked template; for views, 1 goes back,
 * 2 applies the new size, 3 fills, 4 fits and any other value opens the custom size dialog.
 */
class ResizeClickHandler(val activity: ResizeActivity, val action: Int) : (Any?) -> Unit {
  override fun invoke(v: Any?) {
    when (action) {
      0 -> {
        // For action 0 any argument other than a Template throws a ClassCastException.
        v as Template
        if (v.id == "Template_Original_Id") {
          AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_RESIZE_CLICK_ORG", Bundle())
        } else {
          val params = bundleOf("template_size" to v.getName(activity))
          AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_RESIZE_CLICK_SIZE_TEMPLATE", params)
        }
        // Both the original and the named templates apply their ratio; only the logged event
        // differs.
        activity.applyAspectRatio(v.aspectRatio)
      }

      else -> onClick(v as View)
    }
  }

  fun onClick(v: View) {
    when (action) {
      1 -> {
        activity.finish()
        Bundle()
      }

      2 -> {
        // When the ratio is unchanged the activity finishes without calling setResult.
        if (activity.resizeData.aspectRatio == activity.currentAspectRatio) {
          activity.finish()
        } else {
          val width = activity.currentAspectRatio.width
          val height = activity.currentAspectRatio.height
          val type = activity.type
          val params = bundleOf("width" to width, "height" to height, "type" to type)
          AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_RESIZE_CLICK_DONE", params)
          // The result holds the starting ratio, the chosen ratio and the resize type under the
          // "data" key.
          activity.setResult(
              Activity.RESULT_OK,
              Intent()
                  .putExtra(
                      "data",
                      ResizeActivity.ResizeResult(
                          activity.resizeData.aspectRatio, activity.currentAspectRatio, type)),
          )
          activity.binding.messageSuccess.visibility = View.VISIBLE
          AnalyticsHolder.getInstance()
              .tracker
              .zzy("SNAP_BG_RESIZE_MESSAGE_RESIZE_SUCCESS_LAUNCH", Bundle())
          // lifecycleScope cancels this delay if the activity is destroyed first, so finish is not
          // called twice.
          activity.lifecycleScope.launch {
            delay(2_000L)
            activity.finish()
          }
        }
      }

      3 -> {
        activity.setResizeType("FILL")
        AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_RESIZE_CLICK_FILL", Bundle())
      }

      4 -> {
        activity.setResizeType("FIT")
        AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_RESIZE_CLICK_FIT", Bundle())
      }

      else -> {
        // The listener is registered before the dialog is shown and is tied to the activity's
        // lifecycle. Registering again under the same key replaces the earlier listener.
        activity.supportFragmentManager.setFragmentResultListener(
            "CustomSizeDialogFragment", activity, SkyWizardCallback(activity, 7))
        val dialog = CustomSizeDialogFragment()
        dialog.trackingPrefix = "RESIZE"
        dialog.show(activity.supportFragmentManager, null)
        AnalyticsHolder.getInstance().tracker.zzy("SNAP_BG_RESIZE_CLICK_CUSTOM", Bundle())
      }
    }
  }
}
