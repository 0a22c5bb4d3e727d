/*
 * Keeps a screen's premium and usage state: a state flow of loading or premium status, two
 * channels exposed as flows for purchase and error events, and a usage counter read from the data
 * store. On creation it starts collecting the stored counter into SaveCounterCoroutine and, on a
 * later dispatch, runs the subscription-status task. A status with a non-pending purchase goes
 * through onPurchasesUpdated to refreshPremiumStatus. refreshPremiumStatus stores the premium
 * flag, purchase details and an expiry time, then schedules refresh for that expiry. Each URI
 * method launches one processing task on the IO dispatcher.
 */
package app.lanrevan

import android.content.Context
import android.graphics.Bitmap.Config
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import app.billing.BitmapUtils
import quota.CounterState
import app.fragment.dataStore
import plan.PlanEntry as BillingPlan
import app.uistate.DefaultErrorState
import app.uistate.DefaultLoadingState
import app.uistate.EmptyLoadingState
import app.uistate.ErrorResources
import app.uistate.ErrorState
import app.uistate.ErrorType
import app.uistate.LoadingState
import app.uistate.NoConnectionErrorState
import app.uistate.ServerOutageErrorState
import app.uistate.LoadingUiState as StateModel
import app.uistate.UiAction
import app.util.IxveLioUtils
import auth.ApiCallChannel
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber as logger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.Period
import app.util.setVelvaVelEnabled
import app.billing.RemoteConfigManager
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import java.util.Calendar
import java.util.Date

open class PremiumViewModel(
    open val bitmapHandler: BitmapUtils,
    open val subscriptionRepository: SubscriptionRepository,
    private val appContext: Context,
    private val call: ApiCallChannel,
) : ViewModel() {
    // Read through getters with no backing field: Kotlin callers of the Java subclasses' own
    // public fields of these names (uiState, context) would clash with a field here (KT-56386).
    private val context: Context get() = appContext

    /**
     * Channel() is a rendezvous channel, so a send suspends until some collector of purchaseFlow
     * takes the value, and receiveAsFlow hands each value to only one collector.
     */
    val purchaseChannel = Channel<Any>()
    val purchaseFlow = purchaseChannel.receiveAsFlow()
    /**
     * Error events for the UI: sendErrorCode and handleResultError suspend until a collector of
     * eventFlow receives, while emitEvent's trySend drops the event when no receiver is waiting at
     * that moment.
     */
    private val productDetailsChannel = Channel<Any>()
    /**
     * Starts as DefaultLoadingState; updatePremium and resetState replace the value, and event
     * exposes it read-only.
     */
    private val premiumUiState = MutableStateFlow<StateModel>(DefaultLoadingState.INSTANCE)
    private val uiState get() = premiumUiState
    val event = uiState.asStateFlow()
    val eventFlow = productDetailsChannel.receiveAsFlow()
    /**
     * Holds computeCachedCount's result once loadUsage finishes; it reads 0 until then.
     */
    val initialStateFlow = MutableStateFlow(0)
    @JvmField val billingState = MutableStateFlow(CounterState())
    @JvmField internal var saveCounter: SaveCounter? = null

    /**
     * Fetched from remote config on first use by isLimitReached and kept for the life of this view
     * model.
     */
    val dailyLimitConfig by lazy {
        RemoteConfigManager.getDailyLimitUsageConfig()
    }

    init {
        viewModelScope.launch {
            // A missing key, a non-string value or unparsable JSON all end in an all-zero
            // SaveCounter, because a null parse result takes the elvis branch and cast or parse
            // exceptions are caught by runCatching; distinctUntilChanged then drops values equal
            // to the previous one.
            context.dataStore.data
                .map { it[IxveLioUtils.savingCounterKey] }
                .map { runCatching { Gson().fromJson(it as String?, SaveCounter::class.java) }.getOrNull() ?: SaveCounter(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0) }
                .distinctUntilChanged()
                .collectLatest(SaveCounterCoroutine(this@PremiumViewModel, null) as suspend (SaveCounter) -> Unit)
        }
        // Dispatched, not immediate: the task reads subscriptionRepository, which subclasses
        // override with their own field, set only after this constructor returns.
        viewModelScope.launch(Dispatchers.Main) {
            ObserveSubscriptionStatusTask(this@PremiumViewModel).invoke(this)
        }
    }

    fun updatePremium(status: Boolean) {
        uiState.update {
            LoadingState(status)
        }
    }

    fun isLimitReached(action: String): Boolean {
        // While blockUntilDone() is true no limit applies; a counter not yet set also means not
        // reached.
        if (IxveLioUtils.blockUntilDone()) return false

        val t = saveCounter ?: return false
        val i = dailyLimitConfig.getCounter(action)
        // A null limit means the action is unlimited; with a limit of 3, a counter of 3 or more
        // returns true and 2 returns false.
        if (i != null && t.getCounter(action) >= i) return true
        return false
    }

    fun loadUsage() {
        viewModelScope.launch {
            // The count is computed on IO and assigned after resuming in viewModelScope's own
            // dispatcher.
            initialStateFlow.value = withContext(Dispatchers.IO) { subscriptionRepository.computeCachedCount() }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // awaitReady runs in its own coroutine, so loadUsage below starts at once rather than
            // after it.
            subscriptionRepository.awaitReady()
        }
        loadUsage()
    }

    suspend fun sendErrorCode(errorCode: Int, actionName: UiAction?) {
        // 1500 maps to a server outage, 1600 to a network error and any other code to a generic
        // API error.
        val error = when (errorCode) {
            1500 -> ErrorType.SERVER_OUTAGE
            1600 -> ErrorType.NETWORK
            else -> ErrorType.API
        }
        val event = ErrorState(error, null, actionName)
        productDetailsChannel.send(event)
    }

    suspend fun handleResultError(error: CustomResult.Error) {
        // 1400 and any unknown code both give DefaultErrorState(null, 62).
        val event = when (error.errorCode) {
            1400 -> DefaultErrorState(null, 62)
            1500 -> ServerOutageErrorState()
            1600 -> NoConnectionErrorState()
            else -> DefaultErrorState(null, 62)
        }
        productDetailsChannel.send(event)
    }

    fun emitEvent(error: ErrorResources) {
        // Callable outside a coroutine; the trySend result is ignored.
        productDetailsChannel.trySend(error)
    }

    fun importUri(uri: Uri) {
        // Every call starts a new task; repeated calls for the same uri are not merged and run
        // concurrently.
        viewModelScope.launch(Dispatchers.IO) {
            ProcessPickedImageTask(this@PremiumViewModel, uri).invoke(this)
        }
    }

    fun exportUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            ProcessPickEditorTask(this@PremiumViewModel, uri).invoke(this)
        }
    }

    fun shareUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            ProcessEnhanceTask(this@PremiumViewModel, uri).invoke(this)
        }
    }

    fun editUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            pickImageProcessor(this@PremiumViewModel, uri)
        }
    }

    fun openUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            removeBackgroundProcessor(this@PremiumViewModel, uri)
        }
    }

    fun saveUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            lanriVelProcessor(this@PremiumViewModel, uri)
        }
    }

    fun deleteUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            restorationProcessor(this@PremiumViewModel, uri)
        }
    }

    fun uploadUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            ProcessRestyleImage(this@PremiumViewModel, uri)
        }
    }

    fun downloadUri(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            ProcessSkyWizardImage(this@PremiumViewModel, uri)
        }
    }

    fun syncPurchases() {
        viewModelScope.launch(Dispatchers.IO) {
            // The result of getMembership is not used here.
            subscriptionRepository.getMembership()
        }
    }

    fun resetState() {
        uiState.update {
            EmptyLoadingState.INSTANCE
        }
    }

    fun startPurchase(action: String) {
        viewModelScope.launch {
            IncrementSaveCounter(this@PremiumViewModel, action)
        }
    }

    /** Counts a saved result of [action] toward its daily free limit, as startPurchase does. */
    fun logEvent(action: String) = startPurchase(action)

    /**
     * Only the first pair is used, so an empty list passes null and refreshPremiumStatus then
     * clears the premium state.
     */
    open fun onPurchasesUpdated(purchaseToBillingPlans: List<Pair<Purchase?, BillingPlan?>>) {
        viewModelScope.launch {
            refreshPremiumStatus(purchaseToBillingPlans.firstOrNull())
        }
    }

    /**
     * ObserveSubscriptionStatusTask's collector: the purchases paired with their plans. As the
     * splash's restorePurchase, the first purchase that is not pending makes the user premium; with
     * none (no purchase, or the store's list not known yet) the status stays as it is.
     */
    fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase?, BillingPlan?>>) {
        // For [(pending, p1), (purchased, p2)] the p2 pair is chosen; a pair with a null purchase
        // is skipped.
        val active = purchaseToBillingPlans.firstOrNull { (purchase, _) -> purchase != null && purchase.purchaseState != Purchase.PurchaseState.PENDING } ?: return
        onPurchasesUpdated(listOf(active))
    }

    internal suspend fun refreshPremiumStatus(userMembership: Pair<Purchase?, BillingPlan?>?) {
        // ACCESS_TOKEN_EXPIRED_AT is reset to 0 only when blockUntilDone() disagrees with whether
        // a membership was passed.
        if (IxveLioUtils.blockUntilDone() != (userMembership != null)) {
            IxveLioUtils.putLongPref(
                0.toLong(),
                context,
                "ACCESS_TOKEN_EXPIRED_AT"
            )
        }

        // VelvaVel is turned on only when a membership arrives while blockUntilDone() is false,
        // and turned off whenever none is passed.
        if(!IxveLioUtils.blockUntilDone() && userMembership != null){
            setVelvaVelEnabled(true)
        }
        if (userMembership == null) {
            setVelvaVelEnabled(false)
        }

        val isPremium = userMembership != null
        // edit suspends until the write completes, so every later step runs after the flag is
        // stored.
        context.dataStore.edit {
            it[IxveLioUtils.IS_PREMIUM_KEY] = isPremium
        }

        // The property is taken from blockUntilDone() read after the edit, not from isPremium.
        FirebaseAnalytics.getInstance(context).setUserProperty(
            "is_premium",
            IxveLioUtils.blockUntilDone().toString()
        )
        logger.d("Premium Plan status activated? :${userMembership != null}")

        // Without a membership, each preference below is written as false or an empty string,
        // clearing earlier details.
        val isLifetime = userMembership?.second?.isLifetime() == true
        IxveLioUtils.putBooleanPref(context, "IS_LIFETIME", isLifetime)
        IxveLioUtils.putStringPref(
            context,
            "SUBSCRIPTION_TYPE",
            userMembership?.second?.type() ?: ""
        )
        IxveLioUtils.putStringPref(
            context,
            "PRODUCT_ID",
            userMembership?.first?.products?.firstOrNull() ?: ""
        )
        IxveLioUtils.putStringPref(
            context,
            "PURCHASE_TOKEN",
            userMembership?.first?.purchaseToken ?: ""
        )
        IxveLioUtils.putStringPref(
            context,
            "ORDER_ID",
            userMembership?.first?.orderId ?: ""
        )
        // With no membership, getChasingUrl receives two empty strings.
        val managementUrl = subscriptionRepository.getChasingUrl(
            userMembership?.first?.packageName ?: "",
            userMembership?.first?.let {
                it.products.firstOrNull()
            } ?: ""
        )
        IxveLioUtils.putStringPref(
            context,
            "SUBSCRIPTION_MANAGEMENT_URL",
            managementUrl
        )


        val purchaseTime = userMembership?.first?.purchaseTime
        val duration = userMembership?.second?.duration()
        // Without both a purchase time and a plan duration, SUBSCRIPTION_EXPIRED_AT keeps its
        // earlier value and no refresh is scheduled.
        if (purchaseTime != null && duration != null) {
            val date = Date(purchaseTime)
            // An unparsable duration falls back to seven days
            val period = try {
                Period.parse(duration)
            } catch (e: Exception) {
                logger.e(e, "Unable to parse duration $duration")
                Period.days(7)
            }
            // The fields are added in order year, month, day, hour, minute; a P1M period from 31
            // January lands on the last day of February, because Calendar clamps the day of month.
            val c = Calendar.getInstance().apply {
                time = date
                add(Calendar.YEAR, period.years)
                add(Calendar.MONTH, period.months)
                add(Calendar.DAY_OF_MONTH, period.days)
                add(Calendar.HOUR, period.hours)
                add(Calendar.MINUTE, period.minutes)
            }
            IxveLioUtils.putLongPref(
                c.timeInMillis,
                context,
                "SUBSCRIPTION_EXPIRED_AT"
            )

            // With an expiry two hours ahead, interval is 7,200,000 ms and refresh runs after that
            // delay; an expiry already past schedules nothing, and clearing the view model cancels
            // the wait.
            val interval = c.timeInMillis - System.currentTimeMillis()
            if (interval > 0) {
                viewModelScope.launch {
                    delay(interval)
                    // refresh only calls awaitReady and reloads the usage count; it does not call
                    // refreshPremiumStatus.
                    refresh()
                }
            }
        }
    }
}
