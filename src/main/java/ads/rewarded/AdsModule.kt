/*
 * Registers the ad definitions with Koin: the presenter and AdsContext as factories, BillingState
 * and OpenAdsManager as singletons.
 */
package ads.rewarded

import ads2.AdsContext
import ads2.BillingState
import ads2.FullScreenAdPresenter
import org.koin.dsl.module
import ixvelio.app.remove.ads.admob.OpenAdsManager

/**
 * Module for dependency injection configuration.
 */
val adsModule = module {
    factory<FullScreenAdPresenter>(definition = AdsKoinDefinitions.contextFactory)
    factory<AdsContext>(definition = AdsKoinDefinitions.rewardedManagerFactory)
    // As a single, BillingState keeps for its whole life the factory-made presenter and AdsContext
    // it received when created.
    single<BillingState>(definition = AdsKoinDefinitions.adsCoordinatorSingle)
    single<OpenAdsManager>(definition = AdsKoinDefinitions.openAdsSingle)
}
