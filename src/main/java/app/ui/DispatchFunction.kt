package app.ui

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import appcontext.AppContextHolder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import flags.SharePopupFlag
import app.home.popup.PopupUiState
import app.home.popup.PopupViewModel
import app.home.popup.ReloadJob
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kq.HomeBanner
import app.lanrevan.BaseToolActivity
import plan.PlanEntry
import app.popup.SharePopupDialogFragment
import app.util.IxveLioUtils
import app.premium.PremiumUiState
import ixvelio.app.remove.IxveLioApplication

/**
 * One class serves many callbacks: kind picks the branch, and owner, input and extra are cast per
 * branch, so a kind paired with the wrong argument types fails with ClassCastException only when
 * invoked.
 *
 * Kinds 0 to 12 left this group: they were copies of library code that the libraries serve
 * themselves (Compose's lazy-list item provider, pager model, BringIntoView and ModalBottomSheet
 * expand lambdas, LayoutNode lookahead placement and AbstractComposeView disposal, navigation's
 * FragmentNavigator transitions, Epoxy's sticky-header layout, kotlin-reflect constant loaders
 * and OkHttp's CertificatePinner chain cleaning).
 */
class DispatchFunction : Lambda<Any?>, () -> Any? {
    val kind: Int
    val owner: Any?
    val input: Any?
    val extra: Any?

    constructor(owner: Any?, input: Any?, extra: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.owner = owner
        this.input = input
        this.extra = extra
    }

    /**
     * Fixes kind to 17 and stores the list state in input and the scope in extra, matching the
     * casts in branch 17.
     */
    constructor(owner: PopupViewModel, scope: CoroutineScope, listState: LazyListState) : super(0) {
        this.kind = 17
        this.owner = owner
        this.input = listState
        this.extra = scope
    }

    override fun invoke(): Any? {
        // Branches without a result run for side effects and yield Unit.
        runAction()
        return Unit
    }

    fun runAction() {
        when (kind) {
            13 -> {
                val sessionId = owner as String?
                val imageId = input as String?
                Bundle()
                val bundle = Bundle().apply {
                    // Missing ids are logged as empty strings rather than omitted keys.
                    putString("session_id", sessionId ?: "")
                    putString("image_id", imageId ?: "")
                }
                Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle)
                val activity = extra as BaseToolActivity
                // No popup goes on an activity that is already finishing.
                if (!activity.isFinishing) {
                    val application = IxveLioApplication.instance
                    // The share popup appears only if sharing was not submitted, it was not shown
                    // already, and the user is not premium; setting the flag afterwards keeps it
                    // to once per process.
                    if (!IxveLioUtils.getBooleanPref(AppContextHolder.context(), "submitted_sharing", false) &&
                        !SharePopupFlag.shown &&
                        !IxveLioUtils.blockUntilDone()
                    ) {
                        val dialog = SharePopupDialogFragment()
                        dialog.show(activity.supportFragmentManager, "")
                        SharePopupFlag.shown = true
                    }
                }
            }
            14 -> {
                val country = owner as String
                val countryBundle = bundleOf("country" to country)
                Firebase.analytics.logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_CLICK_COUNTRY", countryBundle)
                val searchText = extra as MutableState<String>
                // Search text is logged only when it holds non-whitespace characters; the country
                // is always logged before the callback runs.
                if (!searchText.value.isBlank()) {
                    val searchBundle = bundleOf("text" to searchText.value)
                    Firebase.analytics.logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_SEARCH", searchBundle)
                }
                (input as (String) -> Unit).invoke(country)
            }
            15 -> {
                val resultHandler = owner as (Any?) -> Unit
                // The banner's deep link goes to the click handler.
                val holder = input as HomeBanner
                resultHandler.invoke(holder.deepLink)
                val reloadJob = extra as ReloadJob
                val bundle = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_TOP_BANNER_BUTTON", bundle)
            }
            16 -> {
                val resultHandler = owner as (Any?) -> Unit
                val holder = input as HomeBanner
                resultHandler.invoke(holder.deepLink)
                val reloadJob = extra as ReloadJob
                val bundle = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_TOP_BANNER_BUTTON", bundle)
            }
            17 -> {
                val holder = owner as PopupViewModel
                // The shown popup (the queue's head) is cleared before the list moves, so it runs
                // with no popup set.
                holder.popupQueue.update { PopupUiState(it.popups.drop(1)) }
                val listState = input as LazyListState
                (extra as CoroutineScope).launch { listState.animateScrollToItem(0) }
            }
            18 -> {
                (owner as () -> Any?).invoke()
                (input as () -> Any?).invoke()
                val reloadJob = extra as ReloadJob
                val bundle = Bundle()
                Firebase.analytics.logEvent("LIMITED_DEAL_POPUP_CLICK_CHECK_NOW", bundle)
            }
            else -> {
                val plan = (owner as PremiumUiState).selectedBillingPlan
                // Without a selected plan the callback is skipped entirely.
                if (plan != null) {
                    (input as (PlanEntry, Boolean) -> Unit).invoke(plan, (extra as MutableState<Boolean>).value)
                }
            }
        }
    }
}
