/*
 * A one-argument callback whose index decides how the value is cast and handled. It covers auto-AI
 * tab changes, brush mode, object removal, lasso and brush toggles, the premium switch, the
 * premium button and the paywall. Indices 1 and 4 forward to the Bitmap overload, and 3 and 5 to
 * the Boolean overload; both overloads branch on index again. Index 6 registers index 5 as the
 * premium_result listener, so a premium result updates the switch.
 */
package app.lanrivel

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.analytics
import app.editor.EditorEvent
import app.lazyview.AutoAiTab
import app.lazyview.BrushMode
import app.passport.FragmentResultDispatcher
import app.premium.VelvaVelPremiumSheet
import app.util.IxveLioUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SnapDrawingView
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import paywall.PaywallIntents
import com.google.firebase.Firebase

/**
 * The value must match the cast for its index or a ClassCastException is thrown. Indices other
 * than 0 to 6 open the paywall.
 */
class RemoveObjectFunction(
  private val activity: RemoveObjectActivity,
  private val index: Int,
) : Lambda<Unit>(1),
  (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (index) {
      0 -> {
        val tab = value as AutoAiTab
        when (tab) {
          AutoAiTab.OBJECTS -> {
            val objects = activity.viewModel().uiState.value.detectedObjects
            // The loading indicator stays visible while detectedObjects is null or empty.
            activity.binding.autoAiToolView.setLoadingVisibility(objects.isNullOrEmpty())
            activity.viewModel().ensureSaveable()
          }
          AutoAiTab.TEXT -> {
            val viewModel = activity.viewModel()
            Firebase.analytics.logEvent("REMOVE_OBJECT_AUTOAI_TEXT_LAUNCH", Bundle())
            // The scan starts only when no text mask exists yet, so returning to the tab reuses
            // the earlier mask. Both analytics events are logged either way.
            if (viewModel.uiState.value.textMask == null) {
              viewModel.viewModelScope.launch { scanText(viewModel) }
            }
            Firebase.analytics.logEvent(
              "REMOVE_OBJECT_CLICK_TAB_TEXT",
              e8.s_2.f("session_id", activity.sessionId()),
            )
          }
          AutoAiTab.WIRE -> {
            val viewModel = activity.viewModel()
            Firebase.analytics.logEvent("REMOVE_OBJECT_AUTOAI_WIRE_LAUNCH", Bundle())
            if (viewModel.uiState.value.wireMask == null) {
              // When this check fails, NoNetwork is raised and no wire scan starts; an existing
              // wire mask skips both.
              if (!com.android.billingclient.api.b_2.a0(viewModel.context)) {
                viewModel.setEvent(EditorEvent.NoNetwork)
              } else {
                viewModel.viewModelScope.launch { scanWire(viewModel) }
              }
            }
            Firebase.analytics.logEvent(
              "REMOVE_OBJECT_CLICK_TAB_WIRE",
              e8.s_2.f("session_id", activity.sessionId()),
            )
          }
          else -> {}
        }
        // Runs for every tab, including tabs without a branch above, before the UI is refreshed.
        activity.binding.padView.setSelectedAutoAiTab(tab)
        activity.refreshUi()
      }
      1 -> {
        // Index 1 removes the selection without showing the loading popup; index 4 shows it first.
        invoke(value as Bitmap?)
      }
      2 -> {
        val brushType = value as BrushMode
        // brushType is set on the drawing view itself, so padView's child must be a
        // SnapDrawingView.
        val drawingView = activity.binding.padView.binding.vIxveLio as SnapDrawingView
        drawingView.brushType = brushType
      }
      3 -> {
        invoke(value as Boolean)
      }
      4 -> {
        invoke(value as Bitmap?)
      }
      5 -> {
        invoke(value as Boolean)
      }
      6 -> {
        // The value is only checked as a View; the clicked view is not used.
        value as View
        // When this passes, progress is updated directly; otherwise the premium sheet is shown.
        if (IxveLioUtils.blockUntilDone()) {
          val viewModel = activity.viewModel()
          viewModel.viewModelScope.launch { updateProgress(viewModel) }
        } else {
          val supportFragmentManager = activity.supportFragmentManager
          val onPremiumResult = RemoveObjectFunction(activity, 5)
          val sheet = VelvaVelPremiumSheet()
          // The listener is registered before the sheet is shown, so the result reaches index 5.
          // It is bound to the activity's lifecycle.
          supportFragmentManager.setFragmentResultListener(
            "premium_result",
            activity,
            FragmentResultDispatcher(4, onPremiumResult),
          )
          sheet.show(supportFragmentManager, null)
        }
      }
      else -> {
        // The value is only cast; the dialog is not used.
        value as Dialog?
        activity.premiumLauncher.launch(
          PaywallIntents.createIntent(activity, "select_tier_popup"),
        )
      }
    }
  }

  /**
   * Both branches pass the padView selection, the bitmap and the current auto-AI tab to
   * removeSelected. Any index other than 1 first shows the loading popup.
   */
  fun invoke(bitmap: Bitmap?) {
    when (index) {
      1 -> {
        val viewModel = activity.viewModel()
        viewModel.removeSelected(
          activity.binding.padView.getSelectedIds(),
          activity.binding.padView.getSelectedObjectTypes(),
          bitmap,
          activity.binding.autoAiToolView.currentTab == AutoAiTab.TEXT,
          activity.binding.autoAiToolView.currentTab == AutoAiTab.WIRE,
        )
      }
      else -> {
        activity.showLoading(activity.getString(R.string.popup_loading_remove_objects))
        val viewModel = activity.viewModel()
        viewModel.removeSelected(
          activity.binding.padView.getSelectedIds(),
          activity.binding.padView.getSelectedObjectTypes(),
          bitmap,
          activity.binding.autoAiToolView.currentTab == AutoAiTab.TEXT,
          activity.binding.autoAiToolView.currentTab == AutoAiTab.WIRE,
        )
      }
    }
  }

  fun invoke(enabled: Boolean) {
    when (index) {
      3 -> {
        // true logs the lasso click and false the brush click; nothing else changes.
        if (enabled) {
          Firebase.analytics.logEvent(
            "REMOVE_OBJECT_MANUAL_CLICK_LASSO",
            e8.s_2.f("session_id", activity.sessionId()),
          )
        } else {
          Firebase.analytics.logEvent(
            "REMOVE_OBJECT_MANUAL_CLICK_BRUSH",
            e8.s_2.f("session_id", activity.sessionId()),
          )
        }
      }
      else -> {
        // The switch mirrors the premium result. The unlock dialog appears only when that result
        // is true.
        activity.binding.velvaVelSwitch.setVelvaVelChecked(enabled)
        if (enabled) {
          UnlockSuccessDialog().show(activity.supportFragmentManager, null)
        }
      }
    }
  }
}
