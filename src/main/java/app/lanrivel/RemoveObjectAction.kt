/*
 * A zero-argument callback whose index picks one editor action. Most branches log an analytics
 * event for a popup button. Some branches also revert the editor, close the activity or hide a
 * tooltip. Index 3 is the save flow: it saves at best quality, shows the daily-limit sheet, or
 * opens a tier popup wired to index 8 and to RemoveObjectFunction index 7. Index 8 runs index 7, a
 * high-quality save, only after an ad completes or when no ad is due.
 */
package app.lanrivel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.analytics
import dialog.DialogHelper
import app.util.IxveLioUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import com.google.firebase.Firebase

/**
 * Any index outside 0 to 8 falls through to clearSelection.
 */
class RemoveObjectAction(
  private val activity: RemoveObjectActivity,
  private val index: Int,
) : Lambda<Unit>(0),
  () -> Unit {
  override fun invoke() {
    when (index) {
      0 -> {
        activity.refreshUi()
      }
      1 -> {
        Firebase.analytics.logEvent(
          "POPUP_REVERT_CLICK_REVERT",
          e8.s_2.f("session_id", activity.sessionId()),
        )
        val viewModel = activity.viewModel()
        // Launched in the view model's scope and not awaited, so invoke returns at once.
        viewModel.viewModelScope.launch { clearEditorState(viewModel) }
      }
      2 -> {
        Firebase.analytics.logEvent(
          "POPUP_REVERT_CLICK_CANCEL",
          e8.s_2.f("session_id", activity.sessionId()),
        )
      }
      3 -> {
        val viewModel = activity.viewModel()
        // The flag is cleared right after logging, so FIRST_TIME_CLICK_SAVE is logged once while
        // it stays false.
        if (activity.isFirstSave) {
          Firebase.analytics.logEvent(
            "FIRST_TIME_CLICK_SAVE",
            e8.s_2.f("session_id", viewModel.getSessionId()),
          )
          activity.isFirstSave = false
        }
        // This check comes first; when it passes, the limit check and the tier popup are skipped.
        if (IxveLioUtils.blockUntilDone()) {
          activity.save(QualityLevel.BEST)
        } else if (activity.viewModel().isLimitReached("remove_object")) {
          DialogHelper.showDailyLimitSheet(activity.supportFragmentManager, "remove_object")
        } else {
          val sessionId = activity.sessionId()
          val imageId = activity.viewModel().getImageId()
          Bundle()
          val bundle = Bundle()
          bundle.putString("session_id", sessionId)
          bundle.putString("image_id", imageId)
          bundle.putAll(bundleOf("service_mode" to "remove_object"))
          Firebase.analytics.logEvent("POPUP_SELECT_TIER_LAUNCH", bundle)
          // RemoveObjectAction index 8 leads to an ad-gated high-quality save.
          // RemoveObjectFunction index 7, called with null, opens the paywall with source
          // select_tier_popup.
          activity.showConfirmDialog(
            activity.getString(R.string.popup_select_tier_title),
            activity.getString(R.string.popup_select_tier_body),
            activity.getString(R.string.popup_select_tier_upgrade),
            activity.getString(R.string.popup_select_tier_high),
            RemoveObjectAction(activity, 8),
            { RemoveObjectFunction(activity, 7).invoke(null) },
          )
        }
      }
      4 -> {
        Firebase.analytics.logEvent(
          "POPUP_BACK_CLICK_OK",
          e8.s_2.f("session_id", activity.sessionId()),
        )
        activity.finish()
      }
      5 -> {
        Firebase.analytics.logEvent(
          "POPUP_BACK_CLICK_CANCEL",
          e8.s_2.f("session_id", activity.sessionId()),
        )
      }
      6 -> {
        // update retries the copy if the state changes at the same time, so other fields are kept.
        activity.viewModel().uiState.update { it.copy(shouldShowVelvaVelSettingTooltip = false) }
      }
      7 -> {
        activity.save(QualityLevel.HIGH)
      }
      8 -> {
        val downloadHighQuality = RemoveObjectAction(activity, 7)
        val adManager = activity.adManager
        // A false result, meaning the ad did not complete, skips the save.
        val onAdFinished: (Boolean) -> Unit = { completed ->
          if (completed) downloadHighQuality()
        }
        // When no ad is due, it proceeds as if an ad had completed.
        if (!adManager.shouldShowAd()) {
          onAdFinished(true)
        } else {
          // Show the preloaded ad if there is one, otherwise start loading it and use the fallback
          if (adManager.interstitialLoader.loadedAd != null) {
            adManager.interstitialLoader.show(activity, onAdFinished)
          } else {
            // The interstitial starts loading for a later save while the fallback is shown now.
            adManager.interstitialLoader.load()
            adManager.fallbackLoader().show(activity) { shown: Boolean -> onAdFinished(shown) }
          }
        }
      }
      else -> activity.clearSelection()
    }
  }
}
