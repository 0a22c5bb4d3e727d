/*
 * Maps integer kinds to dependency types and fetches each one from a scope found for the stored
 * ComponentCallbacks. Each call to invoke looks the scope up again through ScopeLookup.scopeFor
 * and calls resolve with the chosen class and null for the other two arguments, so the locator
 * never keeps an instance itself. Several kinds name the same type, and callers are bound to the
 * numbers, not to the types.
 */
package app.startup

import ads.rewarded.AdConsentProvider
import ads.rewarded.RewardedAdManager
import android.content.ComponentCallbacks
import auth.ApiCallChannel
import ads2.BillingState
import app.billing.RemoteConfigManager
import app.home.popup.ResourceHolder
import scopes.ScopeLookup
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.repository.SubscriptionRepository

// Resolves the dependency selected by kind from the component's scope.
class ServiceLocator(
    val callbacks: ComponentCallbacks,
    val kind: Int,
) : Function0<Any> {
    /**
     * The result is typed Any, so each caller casts to the type its kind resolves. A mismatch
     * fails only at that cast, as a ClassCastException.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 1 both resolve RemoteConfigManager.
            0 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RemoteConfigManager::class, null,
                )
            1 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RemoteConfigManager::class, null,
                )
            // Kind 2 is the only route to ApiCallChannel.
            2 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    ApiCallChannel::class, null,
                )
            // Kind 3 is the only route to ResourceHolder.
            3 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    ResourceHolder::class, null,
                )
            // Kind 4 is the only route to OpenAdsManager.
            4 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    OpenAdsManager::class, null,
                )
            // BillingState comes from kinds 5, 9 to 12, 14 to 21 and 23. Each has its own branch,
            // so changing one of them leaves the others unchanged.
            5 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            // RewardedAdManager comes from kinds 6, 7, 8, 24 and 25, and from every unlisted kind,
            // including negative ones, through the else branch.
            6 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RewardedAdManager::class, null,
                )
            7 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RewardedAdManager::class, null,
                )
            8 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RewardedAdManager::class, null,
                )
            9 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            10 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            11 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            12 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            // Renumbering or retargeting this branch breaks the companion helper, which hardcodes
            // kind 13.
            13 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    SubscriptionRepository::class, null,
                )
            14 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            15 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            16 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            17 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            18 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            19 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            20 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            21 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            // Kind 22 is the only route to AdConsentProvider.
            22 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    AdConsentProvider::class, null,
                )
            23 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    BillingState::class, null,
                )
            24 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RewardedAdManager::class, null,
                )
            25 ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RewardedAdManager::class, null,
                )
            else ->
                ScopeLookup.scopeFor(callbacks).resolve(
                    null,
                    RewardedAdManager::class, null,
                )
        }
    }

    /**
     * The helper builds a new locator on each call and casts its result, so it throws
     * ClassCastException if kind 13 ever resolves another type.
     */
    companion object {
        /** The SubscriptionRepository single, from the component's scope (kind 13). */
        @JvmStatic
        fun getSubscriptionRepository(callbacks: ComponentCallbacks): SubscriptionRepository =
            ServiceLocator(callbacks, 13).invoke() as SubscriptionRepository
    }
}
