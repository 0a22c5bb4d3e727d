package ixvelio.app.remove

import ads2.BillingState
import ixvelio.app.remove.ads.admob.OpenAdsManager
import org.koin.core.context.GlobalContext

/**
 * The app-wide ads coordinator: the Koin single of ads/rewarded/AdsModule.kt, so the application
 * and the screens share one instance. Koin must be started first.
 */
fun createAds(app: IxveLioApplication): BillingState = GlobalContext.get().get()

/**
 * The app-open ad manager, the same Koin single that [BillingState] holds; the application
 * registers it for activity callbacks and as a process lifecycle observer.
 */
fun createOpenAds(app: IxveLioApplication): OpenAdsManager = GlobalContext.get().get()
