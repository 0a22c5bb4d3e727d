/*
 * Runs the splash startup sequence: it marks loading, runs the config fetch and purchase restore
 * together, preloads banner images and Lottie animations, sets up ads and shows the splash ad. It
 * then clears loading and publishes a home destination. The splash activity's collectors also
 * observe the view model's isLoading and purchaseFlow2 values. Every write to these two values
 * goes through a compareAndSet loop that rereads the current value and retries until the swap
 * succeeds.
 */
package app.splash

import android.app.Activity
import app.billing.HomeBannerLoader
import app.billing.RemoteConfigManager
import app.util.IxveLioUtils
import kq.BeforeAfterBanner
import kq.ImageBanner
import kq.LottieBanner
import com.airbnb.lottie.LottieCompositionFactory
import appcontext.AppContextHolder
import kotlinx.coroutines.coroutineScope
import services.ServiceItem

class CompleteOnboardingJob(
    private val viewModel: SplashAdViewModel,
    private val activity: Activity,
) {
    suspend operator fun invoke() {
        // 1. Show loading indicator
        val loadingFlow = viewModel.isLoading
        // The read value serves only as the expected value for the swap, so whatever state was
        // there is replaced by true.
        do {
            val loading = loadingFlow.value
        } while (!loadingFlow.compareAndSet(loading, true))

        // 2. Run the startup jobs and wait for them
        coroutineScope {
            // coroutineScope returns only after both child jobs finish, so preloading starts once
            // the config fetch and the restore have each ended or hit their 10-second limit.
            RunStartupJobs(viewModel)(this)
        }

        // 3. Preload the home banners' images and animations
        val preloadContext = viewModel.localStore.context

        // Each banner type is preloaded according to its kind, and the optional processing and
        // result images are loaded only when they are non-null.
        for (banner in HomeBannerLoader.loadHomeBanners()) {
            when (banner) {
                is BeforeAfterBanner -> {
                    viewModel.localStore.loadImage(banner.originalImageUrl)
                    banner.processingImageUrl?.let {
                        viewModel.localStore.loadImage(it)
                    }
                    banner.resultImageUrl?.let {
                        viewModel.localStore.loadImage(it)
                    }
                }
                is LottieBanner -> {
                    val ctx = preloadContext
                    val url = banner.lottieUrl

                    // The returned Lottie task is not kept or awaited here.
                    LottieCompositionFactory.fromUrl(ctx, url)
                }
                is ImageBanner -> {
                    viewModel.localStore.loadImage(banner.imageUrl)
                }
            }
        }

        // 4. Preload the Lottie animations of the configs that have one
        val lottieConfigs: List<ServiceItem> =
            RemoteConfigManager.serviceItems.value
                .filter { it.animationUrl?.isNotEmpty() == true }

        for (lottieConfig in lottieConfigs) {
            // animationUrl is non-empty here because of the filter above.
            LottieCompositionFactory.fromUrl(preloadContext, lottieConfig.animationUrl)
        }

        // 5. Initialize ad systems
        viewModel.adManager.initialize(activity)
        val manager = viewModel.adManager
        // isEnabled is checked again before each loader rather than once.
        if (manager.isEnabled()) {
            manager.primaryLoader().load()
        }
        if (manager.isEnabled()) {
            manager.secondaryLoader.preload()
        }

        // 6. The onboarding flag is read, but the onboarding branch below never runs
        IxveLioUtils.getBooleanPref(
            AppContextHolder.getContext(),
            "IS_ONBOARDING_SHOWN",
            false,
        )

        if (false) {
            // Navigate to Onboarding
            while (true) {
                val loading = loadingFlow.value

                if (loadingFlow.compareAndSet(loading, false)) break
            }
            while (true) {
                val flow = viewModel.purchaseFlow2
                val state = flow.value
                if (flow.compareAndSet(state, OnboardingDestination.INSTANCE)) break
            }
            return
        }

        // Show splash ad
        val adShown = viewModel.showSplashAd(activity)

        // Break out of loading mode
        while (true) {
            val loading = loadingFlow.value

            if (loadingFlow.compareAndSet(loading, false)) break
        }

        // A splash ad that was not shown marks ads as disabled for the home destination.
        val isAdsDisabled = !adShown

        // Navigate to Home screen
        while (true) {
            val flow = viewModel.purchaseFlow2
            val state = flow.value
            if (flow.compareAndSet(state, HomeDestination(isAdsDisabled))) break
        }
    }
}
