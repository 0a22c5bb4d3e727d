/*
 * Supplies the Koin definition lambdas used by the ads module. Each lambda ignores its parameters
 * and builds its object from the Android context plus dependencies resolved from the same scope.
 * AdConsentProvider must be resolvable for every definition except the presenter to succeed.
 */
package ads.rewarded

import ads2.AdsContext
import ads2.BillingState
import ads2.FullScreenAdPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvelio.app.remove.ads.admob.OpenAdsManager

object AdsKoinDefinitions {
    val contextFactory: (Scope, ParametersHolder) -> FullScreenAdPresenter = { scope, _ ->
        FullScreenAdPresenter(scope.androidContext())
    }

    val rewardedManagerFactory: (Scope, ParametersHolder) -> AdsContext = { scope, _ ->
        AdsContext(
            scope.androidContext(),
            scope.get<AdConsentProvider>()
        )
    }

    /**
     * BillingState pulls in the presenter, AdsContext and OpenAdsManager, so each of them must be
     * registered in the container that resolves it.
     */
    val adsCoordinatorSingle: (Scope, ParametersHolder) -> BillingState = { scope, _ ->
        BillingState(
            scope.androidContext(),
            scope.get<AdConsentProvider>(),
            scope.get<FullScreenAdPresenter>(),
            scope.get<OpenAdsManager>(),
            scope.get<AdsContext>()
        )
    }

    val openAdsSingle: (Scope, ParametersHolder) -> OpenAdsManager = { scope, _ ->
        OpenAdsManager(
            scope.androidContext(),
            scope.get<AdConsentProvider>()
        )
    }
}
